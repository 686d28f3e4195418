/*
 * Request body that asks for a transaction's status by payment token, with a flag that requests
 * additional information. toJsonString writes the token, the flag and the fields shared by all
 * requests into one JSON object. Parceling stores the flag as a single byte after the token. The
 * Parcel constructor decodes that byte, with any nonzero value meaning true.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionStatusRequest extends BaseRequest implements JsonModel<TransactionStatusRequest> {
    private String paymentToken;
    private boolean additionalInfo;

    /**
     * additionalInfo starts as false until setAdditionalInfo changes it.
     */
    public TransactionStatusRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public boolean isAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(boolean additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @Override
    public String toJsonString() {
        // The empty string is returned if building the JSON throws.
        String jsonString = "";

        try {
            JsonObjectWrapper json = new JsonObjectWrapper();

            json.put("paymentToken", paymentToken);
            // The flag is sent as a JSON boolean, not as the byte used for parceling.
            json.put("additionalInfo", additionalInfo);

            putCommonFields(json);

            jsonString = json.toString();
        } catch (Exception e) {
            // ignored
        }
        return jsonString;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(paymentToken);
        // Stored as 1 for true and 0 for false, and read back as true for any nonzero byte.
        dest.writeByte(additionalInfo ? (byte) 1: (byte) 0);
    }

    protected TransactionStatusRequest(Parcel in) {
        super(in);

        // Reads the token and then the flag byte, in the order writeToParcel writes them.
        this.paymentToken  = in.readString();
        this.additionalInfo  = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TransactionStatusRequest> CREATOR = new Parcelable.Creator<TransactionStatusRequest>() {
        @Override
        public TransactionStatusRequest createFromParcel(Parcel source) {
            return new TransactionStatusRequest(source);
        }

        @Override
        public TransactionStatusRequest[] newArray(int size) {
            return new TransactionStatusRequest[size];
        }
    };

    private TransactionStatusRequest() {}
    @Override
    public TransactionStatusRequest parseJson(String jsonString) {
        return null;
    }
}
