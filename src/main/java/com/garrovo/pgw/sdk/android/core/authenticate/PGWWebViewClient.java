/*
 * Bridges WebView events to the two SDK callbacks it is given at construction, one for the payment
 * result and one for load errors.
 */
package com.garrovo.pgw.sdk.android.core.authenticate;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import com.garrovo.pgw.sdk.android.helper.UtilHelper;

/**
 * Watches the payment page: the return URL ends the payment, and a main-frame load error is
 * reported.
 */
public final class PGWWebViewClient extends WebViewClient {

    private final PGWWebViewTransactionStatusCallback statusCallback;
    private final PGWWebViewClientCallback clientCallback;

    public PGWWebViewClient(PGWWebViewTransactionStatusCallback statusCallback, PGWWebViewClientCallback clientCallback) {
        this.statusCallback = statusCallback;
        this.clientCallback = clientCallback;
    }

    /**
     * Also called for a WebResourceRequest, whose default hands on here. The return URL is not
     * loaded: the payment token it carries goes to the status callback.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is a prefix match against the return URL of the current environment, so a query
        // string after it still matches. It needs PGWCore to be initialised, because getReturnUrl
        // reads its params.
        if (url.startsWith(UtilHelper.getReturnUrl())) {
            // getQueryParameter decodes the value and gives null when the URL has no paymentToken,
            // e.g. a return URL that carries only channelCode.
            this.statusCallback.onTransactionStatus(Uri.parse(url).getQueryParameter("paymentToken"));
            return true;
        }
        // Any other URL, including the payment page's own links, loads normally in the web view.
        return false;
    }

    /**
     * Called for main-frame errors only: the WebResourceRequest form hands on here for those.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // errorCode is dropped; only the failing URL and the description reach the callback.
        this.clientCallback.onPageLoadFailed(failingUrl, description);
    }
}
