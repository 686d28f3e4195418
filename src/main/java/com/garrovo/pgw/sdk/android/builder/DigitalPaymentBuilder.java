/*
 * Builds a PaymentRequest for digital payments: build() takes the PaymentData from buildData(),
 * adds the account number, token and tokenize flag, and pairs the data with the payment code.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class DigitalPaymentBuilder extends AbstractPaymentBuilder<DigitalPaymentBuilder> {
    private String accountNo;
    private String token;
    private boolean tokenize;

    public DigitalPaymentBuilder(PaymentCode code) {
        this.code = code;
    }

    public DigitalPaymentBuilder(String code) {
        this.code = new PaymentCode(code);
    }

    private DigitalPaymentBuilder() {
    }

    public PaymentRequest build() {
        PaymentData data = this.buildData();
        data.setAccountNo(this.accountNo);
        // All three fields are written on every build, so unset ones go out as null or false. The
        // builder can be built again after more setter calls, and each build() creates a new
        // PaymentRequest.
        data.setTokenize(this.tokenize);
        data.setToken(this.token);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    public DigitalPaymentBuilder setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public DigitalPaymentBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public DigitalPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }
}
