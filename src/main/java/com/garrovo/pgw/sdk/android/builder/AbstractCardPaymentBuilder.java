/*
 * Collects the card-specific payment inputs through fluent setters for concrete card builders;
 * each setter stores its value and returns the builder typed as T so calls chain. Fields keep Java
 * defaults, 0 or null, until set, and nothing here checks ranges. Nothing in this class copies the
 * fields into PaymentData, so a subclass has to do that when it builds.
 */
package com.garrovo.pgw.sdk.android.builder;

import com.garrovo.pgw.sdk.android.model.LoyaltyPoint;

import java.util.ArrayList;

public abstract class AbstractCardPaymentBuilder<T> extends AbstractPaymentBuilder<T> {
    protected int expiryMonth;
    protected int expiryYear;
    protected String securityCode;
    protected String pin;
    protected String installmentInterestType;
    protected int installmentPeriod;
    protected int installmentPayLaterPeriod;
    protected ArrayList<LoyaltyPoint> loyaltyPoints;

    /**
     * The unchecked cast holds only when T is the concrete subclass itself, e.g. CardBuilder
     * extends AbstractCardPaymentBuilder<CardBuilder>; with any other T the caller's assignment
     * fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public T setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setPin(String pin) {
        this.pin = pin;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setInstallmentInterestType(String installmentInterestType) {
        this.installmentInterestType = installmentInterestType;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setInstallmentPeriod(int installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setInstallmentPayLaterPeriod(int installmentPayLaterPeriod) {
        this.installmentPayLaterPeriod = installmentPayLaterPeriod;
        return (T) this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    @SuppressWarnings("unchecked")
    public T setLoyaltyPoints(ArrayList<LoyaltyPoint> loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
        return (T) this;
    }
}
