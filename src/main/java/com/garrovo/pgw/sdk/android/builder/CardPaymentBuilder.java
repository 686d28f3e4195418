/*
 * Builds a PaymentRequest for a card payment. Expiry, security code, PIN, installment and loyalty
 * values come from inherited AbstractCardPaymentBuilder state, and this class adds card number,
 * bank, country and the tokenize flag. build() copies all of them onto the PaymentData from
 * buildData() and then attaches the payment code.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

public final class CardPaymentBuilder extends AbstractCardPaymentBuilder<CardPaymentBuilder> {
    /**
     * Set only through the two-argument constructors and has no setter, so a builder made from the
     * code alone sends a null card number.
     */
    private String cardNo;
    private String bank;
    private String country;
    private boolean tokenize;

    public CardPaymentBuilder(PaymentCode code) {
        this.code = code;
    }

    public CardPaymentBuilder(String code) {
        this.code = new PaymentCode(code);
    }

    public CardPaymentBuilder(PaymentCode code, String cardNo) {
        this.code = code;
        this.cardNo = cardNo;
    }

    public CardPaymentBuilder(String code, String cardNo) {
        this.code = new PaymentCode(code);
        this.cardNo = cardNo;
    }

    private CardPaymentBuilder() {
    }

    @Override
    public PaymentRequest build() {
        // Every field is copied unconditionally, so unset fields declared here go out as null or
        // false.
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
        data.setLoyaltyPoints(this.loyaltyPoints);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    /**
     * Overridden to return CardPaymentBuilder, so chained calls keep access to setBank, setCountry
     * and setTokenize.
     */
    @Override
    public CardPaymentBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public CardPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public CardPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public CardPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }
}
