/*
 * Carries the payment token from a payment UI response, plus a TransactionStatusResponse that the
 * setter attaches later instead of it being parsed from JSON. fromJson builds a new instance, lets
 * BaseResponse.populate fill the shared fields, and then reads paymentToken; parseJson just
 * delegates to it. Both fields are parceled after the superclass state, in the same order in each
 * direction.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class PaymentUIResponse extends BaseResponse implements JsonModel<PaymentUIResponse> {
    private String paymentToken;
    private TransactionStatusResponse transactionStatusResponse;

    public PaymentUIResponse() {}

    public String getPaymentToken() {
        return paymentToken;
    }

    public TransactionStatusResponse getTransactionStatusResponse() {
        return transactionStatusResponse;
    }

    /**
     * Apart from parceling, this setter is the only way this field gets a value, because fromJson
     * leaves it null.
     */
    public void setTransactionStatusResponse(TransactionStatusResponse transactionStatusResponse) {
        this.transactionStatusResponse = transactionStatusResponse;
    }

    /**
     * Exceptions are swallowed. If the wrapper cannot be built, the returned response keeps a null
     * token and no shared fields.
     */
    public PaymentUIResponse fromJson(String jsonString) {
        PaymentUIResponse response = new PaymentUIResponse();

        try {
            JsonObjectWrapper wrapper = new JsonObjectWrapper(jsonString);

            // Fill properties common to all responses
            BaseResponse.populate(wrapper, response);

            response.paymentToken = wrapper.optString("paymentToken", "");

        } catch (Exception e) {}

        return response;
    }


    public static final Parcelable.Creator<PaymentUIResponse> CREATOR = new Parcelable.Creator<PaymentUIResponse>() {
        @Override
        public PaymentUIResponse createFromParcel(Parcel source) {return new PaymentUIResponse(source);}
        @Override
        public PaymentUIResponse[] newArray(int size) {return new PaymentUIResponse[size];}
    };

    /**
     * Must read in writeToParcel order: superclass state, then the token, then the nested status
     * response.
     */
    protected PaymentUIResponse(Parcel in) {
        super(in);

        this.paymentToken = in.readString();
        this.transactionStatusResponse = in.readParcelable(TransactionStatusResponse.class.getClassLoader());
    }

    @Override
    public String toJsonString() {
        return null;
    }

    @Override
    public PaymentUIResponse parseJson(String jsonString) {
        return fromJson(jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(paymentToken);
        dest.writeParcelable(transactionStatusResponse, flags);
    }
}
