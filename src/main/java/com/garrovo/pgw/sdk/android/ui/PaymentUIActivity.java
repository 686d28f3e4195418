/*
 * Shows the payment page in a WebView and reports the outcome to one caller-supplied callback. The
 * static start stores the request and callback in static fields, validates them and launches the
 * activity from the request's activity. onCreate validates again, and init sets up the top bar,
 * cancel button and WebView before loading the payment URL built from the core environment, token
 * and template id. Outcomes reach the caller only through notifyResponse: a 0099 validation
 * failure, a 0003 cancellation from the button, back press or status handler, or a status lookup
 * started when PGWWebViewClient reports a payment token.
 */
package com.garrovo.pgw.sdk.android.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovo.pgw.sdk.android.R;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewClientCallback;
import com.garrovo.pgw.sdk.android.callback.PGWWebViewTransactionStatusCallback;
import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.core.authenticate.PGWWebViewClient;
import com.garrovo.pgw.sdk.android.helper.LogHelper;
import com.garrovo.pgw.sdk.android.model.api.PaymentUIRequest;
import com.garrovo.pgw.sdk.android.model.api.PaymentUIResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;

import java.io.Serializable;

public class PaymentUIActivity  extends AppCompatActivity implements Serializable {

    /**
     * Request and callback are static, shared by every instance. start sets them and onDestroy
     * clears them, unless the activity is only recreated for a configuration change.
     */
    private static PaymentUIRequest request;
    private static APIResponseCallback<PaymentUIResponse> responseCallback;

    private WebView webView;

    /**
     * Bound per instance, so the WebView client reports tokens to this activity's
     * onTransactionStatus.
     */
    private final PGWWebViewTransactionStatusCallback statusCallback;
    private PGWWebViewClientCallback clientCallback;

    public PaymentUIActivity() {
        this.statusCallback = (paymentToken) -> onTransactionStatus(paymentToken);
        this.clientCallback = new PaymentUIClientCallback();
    }

    /**
     * Builds the response by placing the three values inside quoted JSON strings and parsing the
     * text with fromJson. A null status response is replaced by one parsed from "{}" before it is
     * attached.
     */
    private static PaymentUIResponse buildResponse(String paymentToken, String respCode, String respDesc, TransactionStatusResponse transactionStatusResponse) {
        String resultJson =
                "{" +
                        "\"paymentToken\": \"" + paymentToken + "\"," +
                        "\"respCode\": \"" + respCode + "\"," +
                        "\"respDesc\": \"" + respDesc + "\"" +
                        "}";
        PaymentUIResponse result = new PaymentUIResponse().fromJson(resultJson);

        if (transactionStatusResponse == null) {
            transactionStatusResponse = new TransactionStatusResponse().fromJson("{}");
        }
        result.setTransactionStatusResponse(transactionStatusResponse);

        return result;
    }

    /**
     * Package-level entry points that let other classes in this package build responses in the
     * same format and deliver them through the stored callback.
     */
    static PaymentUIResponse createResponse(String paymentToken, String respCode, String respDesc, TransactionStatusResponse transactionStatusResp) {
        return buildResponse(paymentToken, respCode, respDesc, transactionStatusResp);
    }

    static void deliverResponse(PaymentUIResponse response) {
        notifyResponse(response);
    }

    /**
     * Must run only after validateRequest succeeds, because it reads the static request.
     */
    @SuppressLint("JavascriptInterface")
    private void init() {
        ConstraintLayout layout = findViewById(R.id.layout_top_bar_navigation);
        // Full-screen mode hides the top bar.
        layout.setVisibility(request.isFullScreen() ? View.GONE : View.VISIBLE);

        Button button = findViewById(R.id.button_cancel_ui_payment);
        button.setOnClickListener((view) -> onCancelClicked(view));

        webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Caching is disabled so each load fetches the page afresh; JavaScript and DOM storage are
        // enabled for the payment page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "PGWSDK");
        webView.getSettings().setDomStorageEnabled(true);

        webView.setWebViewClient(new PGWWebViewClient(statusCallback, this.clientCallback));

        // The URL comes from the environment held in PGWCore's params, combined with the request's
        // payment token and template id.
        webView.loadUrl(
                PGWCore.getInstance().getPGWSDKParams().getAPIEnvironment()
                        .getPaymentUIUrl(request.getPaymentToken(), request.getTemplateId())
        );
    }

    /**
     * Reports 0003 with an empty token and no status data, then closes the activity.
     */
    private void onCancelClicked(View view) {
        notifyResponse(buildResponse("", "0003", "Transaction is cancelled.", null));
        finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pgw_sdk_payment_ui_activity);

        // Re-checks the statics, which may have been cleared by an earlier instance's onDestroy.
        // init runs only when they are valid; otherwise the activity finishes.
        if (validateRequest()) {
            init();
        } else {
            finish();
        }
    }

    /**
     * Back is handled only in full-screen mode, where it reports 0003 and finishes. Otherwise
     * super is not called, so back press does nothing.
     */
    @Override
    public final void onBackPressed() {
        if (request != null && request.isFullScreen()) {
            notifyResponse(buildResponse("", "0003", "Transaction is cancelled.", null));
            finish();
        }
    }

    /**
     * The statics are set before validateRequest because it reads them; on failure it reports 0099
     * through the callback just stored, and no activity starts. A successful start leaves the
     * statics in place for onCreate.
     */
    public static void start(PaymentUIRequest paymentUIRequest, APIResponseCallback<PaymentUIResponse> callback) {
        PaymentUIActivity.request = paymentUIRequest;
        PaymentUIActivity.responseCallback = callback;

        if (validateRequest()) {
            Intent intent = new Intent(paymentUIRequest.getActivity().get(), PaymentUIActivity.class);
            paymentUIRequest.getActivity().get().startActivity(intent);
        }
    }

    /**
     * Reads the static callback into a local once. If none is set, because it was never supplied
     * or onDestroy already cleared it, the response is dropped after an error is logged.
     */
    private static void notifyResponse(PaymentUIResponse response) {
        final APIResponseCallback<PaymentUIResponse> responseCallback = PaymentUIActivity.responseCallback;
        if (responseCallback != null) {
            responseCallback.onResponse(response);
        } else {
            LogHelper.e("PGWPaymentUI", "The payment ui response callback cannot be null. Please set the payment ui response callback.");
        }
    }

    private void onTransactionStatus(String paymentToken) {
        System.out.println("test PGWWebViewTransactionStatusCallback " + paymentToken);
        // With transaction-status lookup enabled, queries the status with additional info.
        // Otherwise, or once onDestroy has cleared the request, it reports 0003 cancelled.
        if (request != null && request.isTransactionStatusRequest()) {
            TransactionStatusRequest transactionStatusRequest = new TransactionStatusRequest(paymentToken);
            transactionStatusRequest.setAdditionalInfo(true);

            PGWCore.getInstance().transactionStatus(transactionStatusRequest, new TransactionStatusCallback(paymentToken));
        } else {
            notifyResponse(buildResponse("", "0003", "Transaction is cancelled.", null));
        }
    }

    /**
     * Collects the name of each missing value, comma-separated. A null request lists all three,
     * "paymentUIRequest, activity, paymentToken", because the null check short-circuits the later
     * conditions; a request whose token alone is empty gives "paymentToken". Any failure reports
     * 0099 before returning false.
     */
    private static boolean validateRequest() {
        String invalidValues = "";
        if (request == null) {
            invalidValues += "paymentUIRequest";
        }

        if (request == null || request.getActivity().get() == null) {
            invalidValues += (invalidValues.isEmpty() ? "" : ", ") + "activity";
        }
        if (request == null || request.getPaymentToken() == null || request.getPaymentToken().isEmpty()) {
            invalidValues += (invalidValues.isEmpty() ? "" : ", ") + "paymentToken";
        }

        boolean result = invalidValues.isEmpty();
        if (!result) {
            String respDesc = String.format("Validation failed due to invalid value for %s, these value are required for the payment.", invalidValues);

            notifyResponse(buildResponse("", "0099", respDesc, null));
        }
        return result;
    }

    @Override
    protected final void onDestroy() {
        // Clearing the statics here means responses arriving after destruction are only logged.
        // A configuration change keeps them for the recreated activity.
        webView = null;
        if (!isChangingConfigurations()) {
            request = null;
            responseCallback = null;
        }
        super.onDestroy();
    }

    private final class JsBridge {
    }
}
