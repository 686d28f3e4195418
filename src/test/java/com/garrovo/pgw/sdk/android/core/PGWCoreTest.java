/*
 * Drives PGWCore's transaction and status calls against a local PaymentGateway and checks
 * environment selection through the React Native module. Each test starts a gateway and points the
 * pgw.api.url system property at it, which the SDK then uses in place of the environment's base
 * URL; tearDown stops the gateway and clears the property. Answers arrive asynchronously, so each
 * call hands a Result recorder to the core and then pumps the main looper in await until a
 * response or an error lands. The gateway's paid flag decides whether answers read pending, not
 * paid or paid.
 */
package com.garrovo.pgw.sdk.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.garrovo.easybills.Pgw2c2pModule;
import com.garrovo.pgw.sdk.android.builder.CardPaymentBuilder;
import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder;
import com.garrovo.pgw.sdk.android.callback.APIResponseCallback;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionResultResponse;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusRequest;
import com.garrovo.pgw.sdk.android.model.api.TransactionStatusResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gateway.PaymentGateway;
import support.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class PGWCoreTest {
    private PaymentGateway g;

    /**
     * Records whichever callback fires, and whether a response came on the main looper's thread.
     */
    static class Result<T> implements APIResponseCallback<T> {
        T response;
        Throwable error;
        boolean onMain;

        public void onResponse(T r) {
            onMain = Looper.getMainLooper().isCurrentThread();
            response = r;
        }

        public void onFailure(Throwable e) {
            error = e;
        }
    }

    @Before
    public void setUp() throws Exception {
        PGWSDK.initialize(new PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build());
        g = PaymentGateway.start();
        System.setProperty("pgw.api.url", g.getBaseUrl());
    }

    @After
    public void tearDown() {
        g.stop();
        // Clearing the property matters because it is process-wide; left set, later tests would
        // still aim at a stopped gateway.
        System.clearProperty("pgw.api.url");
    }

    private static APIEnvironment env() {
        return PGWCore.getInstance().getPGWSDKParams().getAPIEnvironment();
    }

    private static String clientId(String json) throws Exception {
        return new JSONObject(json).getString("clientID");
    }

    /**
     * Returns after at most ten seconds even if nothing arrived, so a timeout shows up as null
     * fields in the caller's assertions.
     */
    private static <T> Result<T> await(Result<T> r) throws InterruptedException {
        MainLooper.runUntil(() -> r.response != null || r.error != null);
        return r;
    }

    private static TransactionResultRequest card() {
        return new TransactionResultRequestBuilder("tok").with(new CardPaymentBuilder("CC", "4111111111111111").build()).build();
    }

    private static Result<TransactionResultResponse> proceed() throws InterruptedException {
        Result<TransactionResultResponse> r = new Result<>();
        PGWCore.getInstance().proceedTransaction(card(), r);
        return await(r);
    }

    private static Result<TransactionStatusResponse> status() throws InterruptedException {
        Result<TransactionStatusResponse> r = new Result<>();
        PGWCore.getInstance().transactionStatus(new TransactionStatusRequest("tok"), r);
        return await(r);
    }

    @Test
    public void initialiseSelectsEnvironmentAndRequestsKeepOneClientId() throws Exception {
        Pgw2c2pModule module = new Pgw2c2pModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // Names are matched case-sensitively: "production" and "sandbox" switch the environment,
        // while "Production" below leaves it on Sandbox.
        module.initialise("production");
        assertEquals(APIEnvironment.Production, env());
        String id = clientId(new TransactionStatusRequest("a").toJsonString());
        assertFalse(id.isEmpty());

        module.initialise("sandbox");
        assertEquals(APIEnvironment.Sandbox, env());
        // Switching environment keeps the client ID, so every request type sends the same one.
        assertEquals(id, clientId(new TransactionStatusRequest("b").toJsonString()));
        assertEquals(id, clientId(card().toJsonString()));

        module.initialise("Production");
        assertEquals(APIEnvironment.Sandbox, env());
    }

    @Test
    public void paymentUIUrlTakesTemplateAndBaseFromPropertyOrEnvironment() {
        String base = g.getBaseUrl() + "/payment/tok";
        assertEquals(base, env().getPaymentUIUrl("tok", null));
        assertEquals(base + "?templateId=t1", env().getPaymentUIUrl("tok", "t1"));
        // With the property cleared, the URL falls back to the Sandbox environment's own host.
        System.clearProperty("pgw.api.url");
        assertEquals("https://sandbox-pgw.garrovo.com/payment/tok", env().getPaymentUIUrl("tok", null));
    }

    @Test
    public void transactionAndStatusHandBackGatewayAnswerBeforeAndAfterPaying() throws Exception {
        TransactionResultResponse tx = proceed().response;
        // Before payment the gateway answers PENDING with a redirect and derives the invoice
        // INV-tok from token tok.
        assertEquals(PaymentGateway.PENDING, tx.getResponseCode());
        assertEquals("redirect", tx.getType());
        assertEquals("CC", tx.getChannelCode());
        assertEquals("INV-tok", tx.getInvoiceNo());
        Result<TransactionStatusResponse> st = status();
        // The status callback is delivered on the main thread, not on the network thread.
        assertTrue(st.onMain);
        assertEquals(PaymentGateway.NOT_PAID, st.response.getResponseCode());
        assertEquals("INV-tok", st.response.getInvoiceNo());

        // Once paid, both the transaction call and the status call report PAID.
        g.setPaid(true);
        assertEquals(PaymentGateway.PAID, proceed().response.getResponseCode());
        assertEquals(PaymentGateway.PAID, status().response.getResponseCode());
    }

    @Test
    public void unreachableGatewayReportsFailure() throws Exception {
        // Starting and then stopping a gateway gives a URL where nothing listens, so the status
        // call must end in onFailure.
        PaymentGateway closed = PaymentGateway.start();
        System.setProperty("pgw.api.url", closed.getBaseUrl());
        closed.stop();
        Result<TransactionStatusResponse> st = status();
        assertNotNull(st.error);
        assertNull(st.response);
    }
}
