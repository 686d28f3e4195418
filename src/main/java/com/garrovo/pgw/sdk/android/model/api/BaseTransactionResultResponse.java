/*
 * Shared shape for transaction results such as CancelTransactionResponse. It adds channel,
 * invoice, type, data, fallback data and expiry fields to the code and description kept by
 * BaseResponse. populate fills both layers from one JSON object. writeToParcel writes the
 * BaseResponse strings first and then these seven fields, and the Parcel constructor reads them
 * back in the same order.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

class BaseTransactionResultResponse extends BaseResponse {

    private String channelCode;
    private String invoiceNo;
    private String type;
    private String data;
    private String fallbackData;
    /**
     * It is 0 when "expiryTimer" is absent from the JSON.
     */
    private int expiryTimer;
    private String expiryDescription;

    /**
     * Fields are set one after another; if a read throws, the remaining ones stay null, including
     * the code and description, because BaseResponse.populate runs last.
     */
    protected static void populate(JsonObjectWrapper jsonObj, BaseTransactionResultResponse result) {
        try {
            result.channelCode = jsonObj.optString("channelCode", "");
            result.invoiceNo = jsonObj.optString("invoiceNo", "");
            result.type = jsonObj.optString("type", "");
            result.data = jsonObj.optString("data", "");
            result.fallbackData = jsonObj.optString("fallbackData", "");
            result.expiryTimer = jsonObj.optInt("expiryTimer", 0);
            result.expiryDescription = jsonObj.optString("expiryDescription", "");

            // Runs after this class's keys, so both layers are filled from the same JSON object
            // into the same result.
            BaseResponse.populate(jsonObj, result);
        } catch (Exception e) {
        }
    }

    public BaseTransactionResultResponse() {
    }

    /**
     * super(in) must run first because writeToParcel writes the BaseResponse strings before these
     * fields; expiryTimer is read with readInt to match writeInt.
     */
    protected BaseTransactionResultResponse(Parcel in) {
        super(in);
        this.channelCode = in.readString();
        this.invoiceNo = in.readString();
        this.type = in.readString();
        this.data = in.readString();
        this.fallbackData = in.readString();
        this.expiryTimer = in.readInt();
        this.expiryDescription = in.readString();
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public String getData() {
        return this.data;
    }

    public String getExpiryDescription() {
        return this.expiryDescription;
    }

    public int getExpiryTimer() {
        return this.expiryTimer;
    }

    public String getFallbackData() {
        return this.fallbackData;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public String getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelCode);
        dest.writeString(this.invoiceNo);
        dest.writeString(this.type);
        dest.writeString(this.data);
        dest.writeString(this.fallbackData);
        dest.writeInt(this.expiryTimer);
        dest.writeString(this.expiryDescription);
    }

    public static final Creator<BaseTransactionResultResponse> CREATOR = new Creator<BaseTransactionResultResponse>() {
        public BaseTransactionResultResponse createFromParcel(Parcel source) {
            return new BaseTransactionResultResponse(source);
        }

        public BaseTransactionResultResponse[] newArray(int size) {
            return new BaseTransactionResultResponse[size];
        }
    };
}
