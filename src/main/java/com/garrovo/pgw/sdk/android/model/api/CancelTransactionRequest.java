/*
 * Request that cancels a transaction identified by a payment token. toJson writes "paymentToken"
 * and then the common clientID and locale from BaseRequest, and returns "" if building the JSON
 * throws.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class CancelTransactionRequest extends BaseRequest implements JsonModel {

    private String paymentToken;

    @Override
    public String toJson() {
        String result = "";
        try {
            JsonObjectWrapper reqObj = new JsonObjectWrapper();
            reqObj.put("paymentToken", this.paymentToken);

            super.putCommonFields(reqObj);

            result = reqObj.toString();
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public CancelTransactionRequest fromJson(String responseStr) {
        return null;
    }

    /**
     * The token can only be set here, because the class has no setter for it.
     */
    public CancelTransactionRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    /**
     * Private, so outside code can only create a request with a token or from a Parcel.
     */
    private CancelTransactionRequest() {
    }

    /**
     * After BaseRequest has read clientId and locale, the token is read last, which mirrors
     * writeToParcel.
     */
    protected CancelTransactionRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
    }

    public static final Parcelable.Creator<CancelTransactionRequest> CREATOR = new Parcelable.Creator<CancelTransactionRequest>() {
        public CancelTransactionRequest createFromParcel(Parcel source) {
            return new CancelTransactionRequest(source);
        }

        public CancelTransactionRequest[] newArray(int size) {
            return new CancelTransactionRequest[size];
        }
    };
}
