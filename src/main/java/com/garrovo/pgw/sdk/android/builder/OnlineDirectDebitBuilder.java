/*
 * Builds an online direct debit request from a payment code given either whole or as method,
 * sub-method and extra, with both forms passed on to AbstractDirectPaymentBuilder. build()
 * overrides the inherited version to add the token and tokenize flag to the PaymentData from
 * buildData().
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class OnlineDirectDebitBuilder extends AbstractDirectPaymentBuilder<OnlineDirectDebitBuilder> {

    private String token;
    private boolean tokenize;

    public OnlineDirectDebitBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public OnlineDirectDebitBuilder(String method, String subMethod, String extra) {
        super(method, subMethod, extra);
    }

    private OnlineDirectDebitBuilder() {
    }

    @Override
    public PaymentRequest build() {
        PaymentData data = this.buildData();
        // Both values are always written, so a builder with no setter calls sends tokenize false
        // and a null token.
        data.setTokenize(this.tokenize);
        data.setToken(this.token);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    public OnlineDirectDebitBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public OnlineDirectDebitBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }
}
