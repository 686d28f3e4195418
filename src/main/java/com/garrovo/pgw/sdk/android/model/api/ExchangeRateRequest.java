/*
 * Request for an exchange rate, made with a payment token and an optional card bin. The token is
 * set at construction and the bin through setBin. toJson writes both keys before the common
 * BaseRequest fields and returns "" if building the JSON fails.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class ExchangeRateRequest extends BaseRequest implements JsonModel {

    private String paymentToken;
    private String bin;

    @Override
    public String toJson() {
        // Starts as "", so a failure anywhere in the try yields an empty string and not null.
        String result = "";
        try {
            JsonObjectWrapper reqObj = new JsonObjectWrapper();
            reqObj.put("paymentToken", this.paymentToken);
            reqObj.put("bin", this.bin);

            super.putCommonFields(reqObj);

            result = reqObj.toString();
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public ExchangeRateRequest fromJson(String responseStr) {
        return null;
    }

    public ExchangeRateRequest(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    private ExchangeRateRequest() {
    }

    /**
     * Reads the token and then the bin after the base fields, in the order writeToParcel writes
     * them; a new field has to be added to both methods at the same position.
     */
    protected ExchangeRateRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.bin = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getBin() {
        return this.bin;
    }

    /**
     * Must be called before toJson for the bin value to be part of the serialized request.
     */
    public void setBin(String bin) {
        this.bin = bin;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeString(this.bin);
    }

    public static final Creator<ExchangeRateRequest> CREATOR = new Creator<ExchangeRateRequest>() {
        public ExchangeRateRequest createFromParcel(Parcel source) {
            return new ExchangeRateRequest(source);
        }

        public ExchangeRateRequest[] newArray(int size) {
            return new ExchangeRateRequest[size];
        }
    };
}
