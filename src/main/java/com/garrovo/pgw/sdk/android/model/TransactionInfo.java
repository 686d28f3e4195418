/*
 * Holds one transaction's invoice number, amount and currency code. The fields are set either by
 * parseJson from a JSON string or by the Parcel constructor when an instance comes back out of an
 * Android Parcel, and stay null or 0 until one of those paths runs. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order, because a Parcel carries values by
 * position, not by name.
 */
package com.garrovo.pgw.sdk.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionInfo implements JsonModel<TransactionInfo>, Parcelable {

    private String invoiceNo;
    private double amount;
    private String currencyCode;

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public double getAmount() {
        return this.amount;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Fills a new instance, not this one, so the receiver serves only as a factory. A missing key
     * gives an empty string or 0. A string that fails to parse as a JSON object leaves the result
     * with null strings and amount 0.
     */
    @Override
    public TransactionInfo parseJson(String jsonString) {
        TransactionInfo result = new TransactionInfo();
        try {
            JsonObjectWrapper respObj = new JsonObjectWrapper(jsonString);
            result.invoiceNo = respObj.optString("invoiceNo", "");
            result.amount = respObj.optDouble("amount", 0);
            result.currencyCode = respObj.optString("currencyCode", "");
        } catch (Exception e) {
        }
        return result;
    }

    public TransactionInfo() {
    }

    /**
     * Reads invoice number, amount, then currency code, exactly as writeToParcel writes them;
     * reordering only one side shifts every later value.
     */
    protected TransactionInfo(Parcel in) {
        this.invoiceNo = in.readString();
        this.amount = in.readDouble();
        this.currencyCode = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.invoiceNo);
        dest.writeDouble(this.amount);
        dest.writeString(this.currencyCode);
    }

    public static final Parcelable.Creator<TransactionInfo> CREATOR = new Parcelable.Creator<TransactionInfo>() {
        public TransactionInfo createFromParcel(Parcel source) {
            return new TransactionInfo(source);
        }

        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };
}
