/*
 * Builds the JSON body that submits a payment for a given payment token. toJsonString combines the
 * token, a return URL built from the payment's code and the token, the fields every request
 * shares, and the PaymentRequest serialised as nested text. The public constructor takes only the
 * token, so the payment has to be supplied through setPayment before serialising. Parceling stores
 * the token and then the payment after the superclass state.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.helper.UtilHelper;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;
import com.garrovo.pgw.sdk.android.proguard.JsonObjectWrapper;

public final class TransactionResultRequest extends BaseRequest implements JsonModel<TransactionResultRequest> {
    private PaymentRequest payment;
    private String paymentToken;

    public PaymentRequest getPayment() {
        return payment;
    }

    public void setPayment(PaymentRequest payment) {
        this.payment = payment;
    }

    public TransactionResultRequest(String paymentToken) {
        // Runs the private no-arg constructor before storing the token.
        this();
        this.paymentToken = paymentToken;
    }

    @Override
    public String toJsonString() {
        String jsonString = "";

        // The return URL is built from the payment code and the payment token
        String returnUrl = "";
        // The return URL is built in its own try so that a failure here, such as a null payment,
        // leaves it as the empty string and the rest of the body is still built.
        try {
            returnUrl = UtilHelper.buildReturnUrl(payment.getCode(), paymentToken);
        } catch (Exception ex) {}

        try {
            JsonObjectWrapper json = new JsonObjectWrapper();

            json.put("paymentToken", paymentToken);
            json.put("responseReturnUrl", returnUrl);

            // Shared request fields are added after the token and URL and before the payment.
            putCommonFields(json);

            // The payment's JSON text is put under "payment" as a string value.
            json.put("payment", (new JsonObjectWrapper(payment)).toJsonString());

            jsonString = json.toString();
        } catch (Exception e) {
            // ignored
        }
        // This is the empty string if anything in building the body threw.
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
        dest.writeParcelable(payment, flags);
    }
    /**
     * Reads the superclass state, the token and then the payment, matching writeToParcel.
     */
    protected TransactionResultRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.payment = in.readParcelable(PaymentRequest.class.getClassLoader());
    }

    public static final Parcelable.Creator<TransactionResultRequest> CREATOR = new Parcelable.Creator<TransactionResultRequest>() {
        @Override
        public TransactionResultRequest createFromParcel(Parcel source) {
            return new TransactionResultRequest(source);
        }

        @Override
        public TransactionResultRequest[] newArray(int size) {
            return new TransactionResultRequest[size];
        }
    };

    private TransactionResultRequest() {

    }

    @Override
    public TransactionResultRequest parseJson(String jsonString) {
        return null;
    }
}
