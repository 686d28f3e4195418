/*
 * Builds a deep-link payment request. It declares no fields or methods of its own, so everything
 * beyond its constructors comes from AbstractDirectPaymentBuilder.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class DeepLinkPaymentBuilder extends AbstractDirectPaymentBuilder<DeepLinkPaymentBuilder> {

    public DeepLinkPaymentBuilder(PaymentCode paymentCode) {
        super(paymentCode);
    }

    public DeepLinkPaymentBuilder(String method, String subMethod, String extra) {
        super(method, subMethod, extra);
    }

    private DeepLinkPaymentBuilder() {
    }
}
