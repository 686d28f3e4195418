/*
 * Builds a PaymentRequest for any payment method by holding every field the other builders set,
 * from account and card details to installments, token, loyalty points and QR type. Each setter
 * stores one value and returns the builder for chaining. build() copies all of them onto the
 * PaymentData from buildData() and then pairs the data with the payment code. Nothing checks which
 * fields suit the chosen method, so the caller decides which ones to set.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint;
import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.PaymentData;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;

import java.util.ArrayList;

public final class UniversalPaymentBuilder extends AbstractPaymentBuilder<UniversalPaymentBuilder> {
    private String accountNo;
    private String cardNo;
    /**
     * Expiry month and year are plain ints with no range check, and build() sends 0 for either one
     * if it was never set.
     */
    private int expiryMonth;
    private int expiryYear;
    private String securityCode;
    private String pin;
    private String bank;
    private String country;
    private boolean tokenize;
    private String installmentInterestType;
    private int installmentPeriod;
    private int installmentPayLaterPeriod;
    private String token;
    /**
     * setLoyaltyPoints stores the caller's list reference itself, and the field stays null unless
     * it is set.
     */
    private ArrayList<LoyaltyPoint> loyaltyPoints;
    private String qrType;

    public UniversalPaymentBuilder(PaymentCode code) {
        this.code = code;
    }

    /**
     * Takes only the method, which goes to PaymentCode's one-argument constructor; the
     * three-argument constructor below also supplies sub-method and extra.
     */
    public UniversalPaymentBuilder(String method) {
        this.code = new PaymentCode(method);
    }

    public UniversalPaymentBuilder(String method, String subMethod, String extra) {
        this.code = new PaymentCode(method, subMethod, extra);
    }

    private UniversalPaymentBuilder() {
    }

    /**
     * Every field is written unconditionally, so any value never set goes out as null, 0 or false.
     * build() can be called again after more setter calls, and each call makes a new
     * PaymentRequest.
     */
    public PaymentRequest build() {
        PaymentData data = this.buildData();
        data.setAccountNo(this.accountNo);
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
        data.setToken(this.token);
        data.setQRType(this.qrType);
        // The two installment values are independent; for example, setInstallmentPeriod(6) with no
        // pay-later call sends period 6 and pay-later period 0.
        data.setInstallmentPayLaterPeriod(this.installmentPayLaterPeriod);
        data.setLoyaltyPoints(this.loyaltyPoints);
        PaymentRequest request = new PaymentRequest();
        request.setCode(this.code);
        request.setData(data);
        return request;
    }

    public UniversalPaymentBuilder setAccountNo(String accountNo) {
        this.accountNo = accountNo;
        return this;
    }

    public UniversalPaymentBuilder setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public UniversalPaymentBuilder setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public UniversalPaymentBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public UniversalPaymentBuilder setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return this;
    }

    public UniversalPaymentBuilder setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
        return this;
    }

    public UniversalPaymentBuilder setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
        return this;
    }

    public UniversalPaymentBuilder setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
        return this;
    }

    public UniversalPaymentBuilder setLoyaltyPoints(ArrayList<LoyaltyPoint> loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        return this;
    }

    public UniversalPaymentBuilder setPin(String pin) {
        this.pin = pin;
        return this;
    }

    public UniversalPaymentBuilder setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return this;
    }

    public UniversalPaymentBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public UniversalPaymentBuilder setTokenize(boolean tokenize) {
        this.tokenize = tokenize;
        return this;
    }

    public UniversalPaymentBuilder setInstallmentPayLaterPeriod(int installmentPayLaterPeriod) {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod;
        return this;
    }

    /**
     * Stored as given for build() to pass to data.setQRType, and null by default.
     */
    public UniversalPaymentBuilder setQRType(String qrType) {
        this.qrType = qrType;
        return this;
    }
}
