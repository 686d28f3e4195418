/*
 * Holds the amount and currency code attached to a transaction status, built from JSON by fromJson
 * or rebuilt from a Parcel by CREATOR. The Parcel constructor reads the double first and then the
 * string, matching writeToParcel. Both sides must change together, or the currency code would be
 * read from the wrong position.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionStatusAdditionalInfo implements JsonModel, Parcelable {

    private double amount;
    private String currencyCode;

    public double getAmount() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public String toJson() {
        return null;
    }

    /**
     * Creates a fresh instance. A missing amount becomes 0 and a missing currency code an empty
     * string, while input that fails to parse leaves amount 0 and currency code null.
     */
    @Override
    public TransactionStatusAdditionalInfo fromJson(String responseStr) {
        TransactionStatusAdditionalInfo result = new TransactionStatusAdditionalInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(responseStr);
            result.amount = respObj.optDouble("amount", 0);
            result.currencyCode = respObj.optString("currencyCode", "");
        } catch (Exception e) {
        }
        return result;
    }

    public TransactionStatusAdditionalInfo() {
    }

    protected TransactionStatusAdditionalInfo(Parcel in) {
        this.amount = in.readDouble();
        this.currencyCode = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeString(this.currencyCode);
    }

    public static final Parcelable.Creator<TransactionStatusAdditionalInfo> CREATOR = new Parcelable.Creator<TransactionStatusAdditionalInfo>() {
        public TransactionStatusAdditionalInfo createFromParcel(Parcel source) {
            return new TransactionStatusAdditionalInfo(source);
        }

        public TransactionStatusAdditionalInfo[] newArray(int size) {
            return new TransactionStatusAdditionalInfo[size];
        }
    };
}
