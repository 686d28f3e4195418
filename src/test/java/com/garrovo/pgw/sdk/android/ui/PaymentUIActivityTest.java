/*
 * Exercises PaymentUIActivity against a local PaymentGateway: the page URL it loads, the top bar
 * in full screen, cancel and back handling, a missing token, recreation, the return URL with and
 * without a status lookup, and page load errors. A plain host Activity calls start, and the intent
 * it records is used to build the payment activity. Every response the callback receives is
 * appended to got, and any failure throws, so counting got shows how often a result was delivered.
 */
package com.garrovo.pgw.sdk.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrovo.pgw.sdk.android.R;
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.helper.UtilHelper;
import com.garrovo.pgw.sdk.android.model.PaymentCode;
import com.garrovo.pgw.sdk.android.model.api.PaymentUIRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentUIResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import gateway.PaymentGateway;
import support.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class PaymentUIActivityTest {
    private PaymentGateway g;
    private Activity host;
    /**
     * Collects every delivered response in order; assertLast reads the newest.
     */
    private final List<PaymentUIResponse> got = new ArrayList<>();
    private final APIResponseCallback<PaymentUIResponse> callback = new APIResponseCallback<PaymentUIResponse>() {
        @Override
        public void onResponse(PaymentUIResponse response) {
            got.add(response);
        }

        @Override
        public void onFailure(Throwable error) {
            throw new AssertionError(error);
        }
    };

    @Before
    public void setUp() throws Exception {
        g = PaymentGateway.start();
        // The property is set before the SDK is set up so the page and status calls go to the
        // local gateway.
        System.setProperty("pgw.api.url", g.getBaseUrl());
        PGWSDK.initialize(new PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        g.stop();
        System.clearProperty("pgw.api.url");
    }

    /**
     * start only records an intent on the host; the activity is then built from that intent. The
     * template is always tpl, and status asks for a status lookup when the return URL is reached.
     */
    private PaymentUIActivity open(String token, boolean fullScreen, boolean status) {
        PaymentUIActivity.start(new PaymentUIRequest(host, token, "tpl", fullScreen, status), callback);
        return Robolectric.buildActivity(PaymentUIActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static WebView webView(Activity a) {
        return a.findViewById(R.id.webView);
    }

    private void assertLast(String code, String desc) {
        PaymentUIResponse r = got.get(got.size() - 1);
        assertEquals(code, r.getResponseCode());
        assertEquals(desc, r.getResponseDescription());
    }

    @Test
    public void startOpensPaymentPageWithTopBarHiddenInFullScreen() {
        PaymentUIActivity a = open("tok", false, false);
        assertEquals(g.getBaseUrl() + "/payment/tok?templateId=tpl", shadowOf(webView(a)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_top_bar_navigation).getVisibility());

        // Full screen hides the top bar, and merely opening either page delivers nothing.
        assertEquals(View.GONE, open("tok", true, false).findViewById(R.id.layout_top_bar_navigation).getVisibility());
        assertTrue(got.isEmpty());
    }

    @Test
    public void cancelAndFullScreenBackDeliverCancelledAndFinish() {
        PaymentUIActivity a = open("tok", false, false);
        // Outside full screen, back neither reports nor finishes; only the cancel button ends with
        // 0003.
        a.onBackPressed();
        assertTrue(got.isEmpty());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.button_cancel_ui_payment).performClick();
        assertLast("0003", "Transaction is cancelled.");
        assertTrue(a.isFinishing());

        PaymentUIActivity full = open("tok", true, false);
        // In full screen, back acts as cancel.
        full.onBackPressed();
        assertEquals(2, got.size());
        assertLast("0003", "Transaction is cancelled.");
        assertTrue(full.isFinishing());
    }

    @Test
    public void startWithoutTokenDelivers0099AndStartsNothing() {
        // A null token is answered at once with 0099 naming paymentToken, and no activity is
        // started.
        PaymentUIActivity.start(new PaymentUIRequest(host, null, "tpl", false, true), callback);
        assertEquals(1, got.size());
        assertEquals("0099", got.get(0).getResponseCode());
        assertTrue(got.get(0).getResponseDescription().contains("for paymentToken,"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void rotationReloadsThePageAndOnlyAFinishedPaymentClearsTheRequest() {
        PaymentUIActivity.start(new PaymentUIRequest(host, "tok", "tpl", false, true), callback);
        ActivityController<PaymentUIActivity> c = Robolectric.buildActivity(PaymentUIActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        WebView old = webView(c.get());
        // Recreation loads the same page again, so the pending request outlives the configuration
        // change.
        c.recreate();
        assertEquals(g.getBaseUrl() + "/payment/tok?templateId=tpl", shadowOf(webView(c.get())).getLastLoadedUrl());
        c.get().findViewById(R.id.button_cancel_ui_payment).performClick();
        assertLast("0003", "Transaction is cancelled.");
        c.pause().stop().destroy();

        // After cancel, the old WebView's client still intercepts the return URL but delivers
        // nothing more, and a fresh activity with no request finishes immediately.
        assertTrue(shadowOf(old).getWebViewClient().shouldOverrideUrlLoading(old, UtilHelper.buildReturnUrl(new PaymentCode("CC"), "tok")));
        assertEquals(1, got.size());
        assertTrue(Robolectric.buildActivity(PaymentUIActivity.class).setup().get().isFinishing());
    }

    @Test
    public void returnUrlAsksStatusOnlyWithTheFlag() throws Exception {
        WebView view = webView(open("tok", false, true));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The payment page itself is left to the WebView; only the return URL is intercepted.
        assertFalse(client.shouldOverrideUrlLoading(view, g.getBaseUrl() + "/payment/tok"));
        assertTrue(client.shouldOverrideUrlLoading(view, UtilHelper.buildReturnUrl(new PaymentCode("CC"), "tok")));
        // With the status flag, the result comes from an asynchronous status call, so the main
        // looper is pumped until it arrives.
        MainLooper.runUntil(() -> !got.isEmpty());
        assertEquals(1, got.size());
        assertEquals("tok", got.get(0).getPaymentToken());
        assertEquals(PaymentGateway.NOT_PAID, got.get(0).getResponseCode());
        assertEquals("INV-tok", got.get(0).getTransactionStatusResponse().getInvoiceNo());

        view = webView(open("tok", false, false));
        // Without the status flag, reaching the return URL is reported at once as 0003 cancelled.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, UtilHelper.buildReturnUrl(new PaymentCode("CC"), "tok")));
        assertEquals(2, got.size());
        assertLast("0003", "Transaction is cancelled.");
    }

    @Test
    public void pageLoadErrorDeliversFailure() {
        WebView view = webView(open("tok", false, false));
        // A load error delivers 0999 with the WebView's description appended.
        shadowOf(view).getWebViewClient().onReceivedError(view, WebViewClient.ERROR_CONNECT, "net::ERR_CONNECTION_REFUSED", g.getBaseUrl() + "/payment/tok");
        assertEquals(1, got.size());
        assertLast("0999", "The payment page failed to load: net::ERR_CONNECTION_REFUSED");
    }
}
