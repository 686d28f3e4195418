/*
 * Passes a transaction status result back to PaymentUIActivity. A gateway answer keeps its own
 * response code and description, with the full response attached. A failure becomes FAILURE_CODE
 * with the error's message and no response.
 */
package com.garrovo.pgw.sdk.android.ui;

import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;

/**
 * Delivers the transaction status asked once the payment page returned, as the payment UI's
 * response for the token.
 */
final class TransactionStatusCallback implements APIResponseCallback<TransactionStatusResponse> {
    private final String paymentToken;

    TransactionStatusCallback(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    @Override
    public void onResponse(TransactionStatusResponse response) {
        PaymentUIActivity.deliverResponse(PaymentUIActivity.createResponse(paymentToken,
                response.getResponseCode(), response.getResponseDescription(), response));
    }

    @Override
    public void onFailure(Throwable error) {
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        PaymentUIActivity.deliverResponse(PaymentUIActivity.createResponse(paymentToken,
                PaymentUIClientCallback.FAILURE_CODE, String.valueOf(error.getMessage()), null));
    }
}
