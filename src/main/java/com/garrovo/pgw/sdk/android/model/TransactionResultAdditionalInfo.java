/*
 * Carries the reference number of a transaction result, read from a JSON string by fromJson and
 * carried between Android components by writeToParcel, the Parcel constructor and CREATOR. The
 * class implements the raw JsonModel, so fromJson may narrow the interface's Object return type to
 * this class.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionResultAdditionalInfo implements JsonModel, Parcelable {

    private String referenceNo;

    public String getReferenceNo() {
        return this.referenceNo;
    }

    @Override
    public String toJson() {
        return null;
    }

    /**
     * Returns a new instance rather than filling this one. A missing key yields an empty string,
     * while input that does not parse as a JSON object leaves the reference number null.
     */
    @Override
    public TransactionResultAdditionalInfo fromJson(String responseStr) {
        TransactionResultAdditionalInfo result = new TransactionResultAdditionalInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.referenceNo = respObj.optString("referenceNo", "");
        } catch (Exception e) {
        }
        return result;
    }

    public TransactionResultAdditionalInfo() {
    }

    protected TransactionResultAdditionalInfo(Parcel in) {
        this.referenceNo = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.referenceNo);
    }

    public static final Parcelable.Creator<TransactionResultAdditionalInfo> CREATOR = new Parcelable.Creator<TransactionResultAdditionalInfo>() {
        public TransactionResultAdditionalInfo createFromParcel(Parcel source) {
            return new TransactionResultAdditionalInfo(source);
        }

        public TransactionResultAdditionalInfo[] newArray(int size) {
            return new TransactionResultAdditionalInfo[size];
        }
    };
}
