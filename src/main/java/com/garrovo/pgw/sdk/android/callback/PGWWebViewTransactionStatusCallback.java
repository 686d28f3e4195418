/*
 * Single-method listener handed the payment token read from the return URL, which can be null.
 */
package com.garrovo.pgw.sdk.android.callback;

/**
 * Told when the payment page has sent the payer back to the return URL.
 */
public interface PGWWebViewTransactionStatusCallback {
    void onTransactionStatus(String paymentToken);
}
