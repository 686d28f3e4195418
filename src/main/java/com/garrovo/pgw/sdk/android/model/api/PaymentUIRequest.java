/*
 * An immutable set of the arguments for one payment UI launch, built once by the caller and read
 * through getters. Only the activity is wrapped, in a WeakReference, so a request kept after the
 * activity finishes does not stop it from being collected.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * What PaymentUIActivity.start needs: the activity it starts from (held weakly), the payment token
 * and template, whether the screen is full (no top bar) and whether the transaction status is asked
 * once the payment page returns.
 */
public final class PaymentUIRequest {
    private final WeakReference<Activity> activity;
    private final String paymentToken;
    private final String templateId;
    private final boolean fullScreen;
    private final boolean transactionStatusRequest;

    public PaymentUIRequest(Activity activity, String paymentToken, String templateId, boolean fullScreen, boolean transactionStatusRequest) {
        this.activity = new WeakReference<>(activity);
        this.paymentToken = paymentToken;
        this.templateId = templateId;
        this.fullScreen = fullScreen;
        this.transactionStatusRequest = transactionStatusRequest;
    }

    /**
     * Returns the reference itself; its get() yields null once the activity has been collected, so
     * callers must check before using it.
     */
    public WeakReference<Activity> getActivity() {
        return activity;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isTransactionStatusRequest() {
        return transactionStatusRequest;
    }
}
