/*
 * Builds a PaymentRequest for a buy-now-pay-later payment: the inherited buildData() supplies the
 * common PaymentData, and build() adds the pay-later period before wrapping the data with the
 * payment code.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class BuyNowPayLaterPaymentBuilder extends AbstractPaymentBuilder<BuyNowPayLaterPaymentBuilder> {
    /**
     * Stays 0 when setInstallmentPayLaterPeriod is never called, and build() still writes that 0
     * into the data.
     */
    private int installmentPayLaterPeriod;

    public BuyNowPayLaterPaymentBuilder(PaymentCode code) {
        this.code = code;
    }

    public BuyNowPayLaterPaymentBuilder(String code) {
        this.code = new PaymentCode(code);
    }

    /**
     * Private, so outside code must pass a payment code to one of the public constructors.
     */
    private BuyNowPayLaterPaymentBuilder() {
    }

    public PaymentRequest build() {
        PaymentData data = this.buildData();
        data.setInstallmentPayLaterPeriod(this.installmentPayLaterPeriod);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    public BuyNowPayLaterPaymentBuilder setInstallmentPayLaterPeriod(int installmentPayLaterPeriod) {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod;
        return this;
    }
}
