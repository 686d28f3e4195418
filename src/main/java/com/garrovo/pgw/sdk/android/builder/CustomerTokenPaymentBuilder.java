/*
 * Builds a PaymentRequest that pays with a stored customer token instead of a card number. Both
 * public constructors require the token alongside the payment code. build() copies the token and
 * the inherited expiry, security code, PIN and installment fields onto the PaymentData from
 * buildData().
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CustomerTokenPaymentBuilder extends AbstractCardPaymentBuilder<CustomerTokenPaymentBuilder> {
    private String token;

    public CustomerTokenPaymentBuilder(PaymentCode code, String token) {
        this.code = code;
        this.token = token;
    }

    public CustomerTokenPaymentBuilder(String code, String token) {
        this.code = new PaymentCode(code);
        this.token = token;
    }

    private CustomerTokenPaymentBuilder() {
    }

    @Override
    public PaymentRequest build() {
        // Bank, country, tokenize and loyalty points are never set here, even though loyaltyPoints
        // comes from the same base class that CardPaymentBuilder uses.
        PaymentData data = this.buildData();
        data.setToken(this.token);
        data.setExpiryMonth(this.expiryMonth);
        data.setExpiryYear(this.expiryYear);
        data.setSecurityCode(this.securityCode);
        data.setPin(this.pin);
        data.setInstallmentInterestType(this.installmentInterestType);
        data.setInstallmentPeriod(this.installmentPeriod);
        data.setInstallmentPayLaterPeriod(this.installmentPayLaterPeriod);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }
}
