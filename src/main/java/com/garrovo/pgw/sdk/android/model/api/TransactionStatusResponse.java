/*
 * Transaction status from the API: channel code, invoice number and a nested additional-info
 * object on top of the shared response fields. fromJson creates a new response and lets
 * BaseResponse.populate fill the shared fields. It then reads channelCode and invoiceNo, which
 * default to the empty string, and parses "additionalInfo" into TransactionStatusAdditionalInfo.
 * parseJson delegates to fromJson. Parceling writes the superclass state, the two strings and then
 * the nested object, and the Parcel constructor reads them in that order.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.model.TransactionStatusAdditionalInfo;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionStatusResponse extends BaseResponse  implements JsonModel<TransactionStatusResponse> {
    private String channelCode;
    private String invoiceNo;
    private TransactionStatusAdditionalInfo additionalInfo;

    public TransactionStatusResponse() {}

    public String getChannelCode() {
        return channelCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public TransactionStatusAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Exceptions are swallowed, so a bad string gives a response whose later fields are still
     * null. For example, if the wrapper constructor throws, channelCode, invoiceNo and
     * additionalInfo all stay null.
     */
    public TransactionStatusResponse fromJson(String  jsonString) {
        TransactionStatusResponse response = new TransactionStatusResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);
            BaseResponse.populate(wrapper, response);

            // Absent keys become the empty string rather than null once the wrapper has been
            // built.
            response.channelCode = wrapper.optString("channelCode", "");
            response.invoiceNo = wrapper.optString("invoiceNo", "");
            // An absent "additionalInfo" is handed on as the default "{}" to the nested parser.
            response.additionalInfo = (new TransactionStatusAdditionalInfo()).fromJson(wrapper.optString("additionalInfo", "{}"));

        } catch (Exception ex) {
            // ignored
        }
        return response;
    }

    public static final Parcelable.Creator<TransactionStatusResponse> CREATOR = new Parcelable.Creator<TransactionStatusResponse>() {
        @Override
        public TransactionStatusResponse createFromParcel(Parcel source) {return new TransactionStatusResponse(source);}
        @Override
        public TransactionStatusResponse[] newArray(int size) {return new TransactionStatusResponse[size];}
    };

    protected TransactionStatusResponse(Parcel in) {
        super(in);


        // The two strings are read in the same order writeToParcel writes them, channelCode before
        // invoiceNo, followed by the nested object.
        this.channelCode = in.readString();
        this.invoiceNo = in.readString();
        this.additionalInfo = in.readParcelable(TransactionStatusAdditionalInfo.class.getClassLoader());
    }

    @Override
    public String toJsonString() {
        return null;
    }

    /**
     * Delegates to fromJson and leaves this instance unchanged.
     */
    @Override
    public TransactionStatusResponse parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelCode);
        dest.writeString(invoiceNo);
        dest.writeParcelable(additionalInfo, flags);
    }
}
