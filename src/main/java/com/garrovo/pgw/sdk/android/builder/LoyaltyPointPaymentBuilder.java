/*
 * Builds a PaymentRequest that redeems loyalty points with a card. It combines inherited card
 * state (expiry, security code, PIN, installments and loyalty points) with its own card number,
 * bank, country, tokenize flag and token. build() copies all of these onto the PaymentData from
 * buildData() and then attaches the payment code. Unlike CardPaymentBuilder, the card number comes
 * from a setter rather than a constructor, and a token can also be sent.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class LoyaltyPointPaymentBuilder extends AbstractCardPaymentBuilder<LoyaltyPointPaymentBuilder> {
    private String cardNo;
    private String bank;
    private String country;
    private boolean tokenize;
    private String token;

    public LoyaltyPointPaymentBuilder(PaymentCode code) {
        this.code = code;
    }

    public LoyaltyPointPaymentBuilder(String code) {
        this.code = new PaymentCode(code);
    }

    private LoyaltyPointPaymentBuilder() {
    }

    @Override
    public PaymentRequest build() {
        PaymentData data = this.buildData();
        data.setCardNo(this.cardNo);
        data.setExpiryMonth(this.expiryMonth);
        data.setExpiryYear(this.expiryYear);
        data.setSecurityCode(this.securityCode);
        data.setPin(this.pin);
        data.setBank(this.bank);
        data.setCountry(this.country);
        data.setTokenize(this.tokenize);
        data.setInstallmentInterestType(this.installmentInterestType);
        data.setInstallmentPeriod(this.installmentPeriod);
        data.setInstallmentPayLaterPeriod(this.installmentPayLaterPeriod);
        data.setToken(this.token);
        // Nothing here chooses between cardNo and token; if both setters are called, both values
        // are sent.
        data.setLoyaltyPoints(this.loyaltyPoints);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    /**
     * Overridden to return LoyaltyPointPaymentBuilder, so chaining can continue with this class's
     * own setters.
     */
    @Override
    public LoyaltyPointPaymentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public LoyaltyPointPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public LoyaltyPointPaymentBuilder setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public LoyaltyPointPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public LoyaltyPointPaymentBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public LoyaltyPointPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }
}
