/*
 * Single-method listener through which the payment web view client reports load failures.
 */
package com.garrovo.pgw.sdk.android.callback;

/**
 * Told when a main-frame page of the payment web view fails to load.
 */
public interface PGWWebViewClientCallback {
    void onPageLoadFailed(String failingUrl, String description);
}
