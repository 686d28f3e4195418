/*
 * Turns a payment page load failure into the same response shape PaymentUIActivity delivers for
 * other outcomes, with an empty token and FAILURE_CODE, a code that TransactionStatusCallback also
 * uses.
 */
package com.garrovo.pgw.sdk.android.ui;

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback;

/**
 * Delivers a failure response when the payment page cannot be loaded.
 */
final class PaymentUIClientCallback implements PGWWebViewClientCallback {
    static final String FAILURE_CODE = "0999";

    @Override
    public void onPageLoadFailed(String failingUrl, String description) {
        PaymentUIActivity.deliverResponse(PaymentUIActivity.createResponse("", FAILURE_CODE,
                "The payment page failed to load: " + description, null));
    }
}
