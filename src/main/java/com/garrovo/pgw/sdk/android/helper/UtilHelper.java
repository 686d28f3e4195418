/*
 * Builds the gateway return URL from the initialised PGWCore's environment; PGWWebViewClient
 * matches incoming navigation against the same value by prefix.
 */
package com.garrovo.pgw.sdk.android.helper;

import android.net.Uri;

import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.model.PaymentCode;

public final class UtilHelper {

    private UtilHelper() {
    }

    /**
     * Where the gateway sends the payer back to after paying, under the environment's base URL.
     */
    public static String getReturnUrl() {
        return PGWCore.getInstance().getPGWSDKParams().getAPIEnvironment().getBaseUrl() + "/payment/return";
    }

    /**
     * The return URL carrying the payment token and the channel code.
     */
    public static String buildReturnUrl(PaymentCode code, String paymentToken) {
        // Uri.Builder encodes both values and appends them after the base path; code must not be
        // null, since getChannelCode is called on it.
        return Uri.parse(getReturnUrl()).buildUpon()
                .appendQueryParameter("paymentToken", paymentToken)
                .appendQueryParameter("channelCode", code.getChannelCode())
                .build().toString();
    }
}
