/*
 * Base for builders whose payment carries a channel code: build joins the PaymentData from
 * buildData with the stored PaymentCode into one PaymentRequest.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public abstract class AbstractDirectPaymentBuilder<T> extends AbstractPaymentBuilder<T> {

    /**
     * Leaves code null; unless a subclass sets it before build, the request carries a null code.
     */
    protected AbstractDirectPaymentBuilder() {
    }

    public AbstractDirectPaymentBuilder(PaymentCode paymentCode) {
        this.code = paymentCode;
    }

    public AbstractDirectPaymentBuilder(String method, String subMethod, String extra) {
        this.code = new PaymentCode(method, subMethod, extra);
    }

    public PaymentRequest build() {
        // buildData is overridable, so a subclass's extra fields land in data before the code is
        // attached.
        PaymentData data = this.buildData();
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }
}
