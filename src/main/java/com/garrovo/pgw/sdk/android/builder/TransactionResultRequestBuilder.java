/*
 * Builds a TransactionResultRequest for one transaction ID. Client ID, locale and a
 * PaymentRequest, such as one made by the payment builders, can optionally be attached.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;

public final class TransactionResultRequestBuilder {
    private String clientId;
    private String locale;
    private PaymentRequest payment;
    private String transactionId;

    /**
     * The transaction ID is the only required input, and a null value passes unchecked into the
     * request.
     */
    public TransactionResultRequestBuilder(String transactionId) {
        this.transactionId = transactionId;
    }

    private TransactionResultRequestBuilder() {
    }

    public TransactionResultRequest build() {
        TransactionResultRequest request = new TransactionResultRequest(this.transactionId);
        // Each optional value is copied only when it is non-null, so unset ones leave the
        // request's own defaults in place instead of overwriting them with null.
        if (this.clientId != null) {
            request.setClientId(this.clientId);
        }

        if (this.locale != null) {
            request.setLocale(this.locale);
        }

        if (this.payment != null) {
            request.setPayment(this.payment);
        }

        return request;
    }

    public TransactionResultRequestBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public TransactionResultRequestBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public TransactionResultRequestBuilder with(PaymentRequest payment) {
        this.payment = payment;
        return this;
    }
}
