/*
 * Maps each gateway environment to its fixed base URL and derives the API and payment-page URLs
 * from that base, so every URL the SDK builds follows any override applied in getBaseUrl.
 */
package com.garrovo.pgw.sdk.android.enums;

import com.garrovo.pgw.sdk.android.proguard.StringUtils;

/**
 * The payment gateway the SDK talks to.
 */
public enum APIEnvironment {
    Production("https://pgw.garrovo.com"),
    Sandbox("https://sandbox-pgw.garrovo.com");

    private final String baseUrl;

    APIEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The system property pgw.api.url, when set, points either environment at another base, such
     * as a gateway stand-in on this machine.
     */
    public String getBaseUrl() {
        return System.getProperty("pgw.api.url", this.baseUrl);
    }

    /**
     * The payment page for the token, with the template id when one is given.
     */
    public String getPaymentUIUrl(String paymentToken, String templateId) {
        String url = getBaseUrl() + "/payment/" + paymentToken;
        // Token abc with template t1 gives base/payment/abc?templateId=t1; when
        // StringUtils.isEmpty holds for the template the bare path is returned. Neither value is
        // URL-encoded.
        return StringUtils.isEmpty(templateId) ? url : url + "?templateId=" + templateId;
    }
}
