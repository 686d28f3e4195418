/*
 * Drives Pgw2c2pModule.executePayment end to end against a local PaymentGateway that setUp starts
 * fresh for each test, with the API URL property pointed at it and the module initialised for
 * sandbox. The pay helpers build the setting map of category and codes, call the module and pump
 * the main looper until the promise settles. Tests then inspect the resolved map, the payment the
 * gateway last received, or the rejection.
 */
package com.garrovo.easybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import gateway.PaymentGateway;
import support.MainLooper;
import support.RecordingPromise;

@RunWith(RobolectricTestRunner.class)
public class Pgw2c2pModuleTest {
    private PaymentGateway g;
    private Pgw2c2pModule pgw;

    @Before
    public void setUp() throws Exception {
        // A new gateway for each test keeps getLastTransaction from returning another test's
        // payment.
        g = PaymentGateway.start();
        System.setProperty("pgw.api.url", g.getBaseUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        pgw = (Pgw2c2pModule) ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost()
                .getReactInstanceManager().getCurrentReactContext().getNativeModule("Pgw2c2p");
        pgw.initialise("sandbox");
    }

    @After
    public void tearDown() {
        g.stop();
        System.clearProperty("pgw.api.url");
    }

    /**
     * Sends a request holding only the name, which every category in these tests accepts.
     */
    private RecordingPromise pay(String token, String category, String channel, String agent, String agentChannel) throws Exception {
        WritableMap request = Arguments.createMap();
        request.putString("name", "Jane Doe");
        return pay(token, category, channel, agent, agentChannel, request);
    }

    private RecordingPromise pay(String token, String category, String channel, String agent, String agentChannel, WritableMap request) throws Exception {
        WritableMap setting = Arguments.createMap();
        setting.putString("paymentCategoryCode", category);
        // A null code is stored as an explicit null, not left out; the 4006 cases depend on the
        // module treating it as missing.
        setting.putString("channelCode", channel);
        setting.putString("agentCode", agent);
        setting.putString("agentChannelCode", agentChannel);
        RecordingPromise p = new RecordingPromise();
        pgw.executePayment(token, setting, request, p);
        MainLooper.runUntil(() -> p.settled);
        return p;
    }

    @Test
    public void eachCategoryResolvesWithTheGatewayAnswerGivenOnlyTheCodesItNeeds() throws Exception {
        // Each row gives category, channel code, agent code and agent channel code, then the
        // channel code the answer must echo. For the InternetBanking row, the answer must have
        // channelCode IB and invoiceNo INV-tok-InternetBanking. The CreditCard row passes no
        // channel code and still expects CC, from CreditCardController's fixed code.
        String[][] cases = {
                {"CreditCard", null, null, null, "CC"},
                {"InternetBanking", "IB", "AG", "AGC", "IB"},
                {"QRPayment", "PNQR", null, null, "PNQR"},
                {"PayAtCounter", "PAC", "AG", "AGC", "PAC"},
                {"WebPayment", "WEB", "AG", "AGC", "WEB"},
                {"DeepLink", "DL", null, null, "DL"},
                {"DigitalPayment", "DPAY", null, null, "DPAY"},
                {"ThirdPartyPayment", "TPP", null, null, "TPP"}};
        for (String[] c : cases) {
            ReadableMap r = (ReadableMap) pay("tok-" + c[0], c[0], c[1], c[2], c[3]).value;
            assertNotNull(c[0], r);
            assertEquals(c[0], PaymentGateway.PENDING, r.getString("responseCode"));
            assertEquals(c[0], c[4], r.getString("channelCode"));
            assertEquals(c[0], "INV-tok-" + c[0], r.getString("invoiceNo"));
            assertEquals(c[0], "redirect", r.getString("type"));
        }
    }

    private JSONObject sentPayment() throws Exception {
        return new JSONObject(g.getLastTransaction().getString("payment"));
    }

    @Test
    public void paymentRequestFieldsAndSettingCodesReachTheGateway() throws Exception {
        WritableMap card = Arguments.createMap();
        card.putString("name", "Jane Doe");
        card.putString("cardNo", "4111111111111111");
        card.putInt("expiryMonth", 12);
        card.putInt("expiryYear", 2030);
        card.putString("securityCode", "123");
        pay("t1", "CreditCard", null, null, null, card);
        // Keys from the request map arrive inside the payment's data object under the same names,
        // with the expiry values still numbers.
        JSONObject data = sentPayment().getJSONObject("data");
        assertEquals("Jane Doe", data.getString("name"));
        assertEquals("4111111111111111", data.getString("cardNo"));
        assertEquals(12, data.getInt("expiryMonth"));
        assertEquals(2030, data.getInt("expiryYear"));
        assertEquals("123", data.getString("securityCode"));

        WritableMap digital = Arguments.createMap();
        digital.putString("accountNo", "0812345678");
        digital.putBoolean("tokenize", true);
        pay("t2", "DigitalPayment", "DPAY", null, null, digital);
        data = sentPayment().getJSONObject("data");
        assertEquals("0812345678", data.getString("accountNo"));
        assertTrue(data.getBoolean("tokenize"));
        // The request had no token key, and the gateway receives no token key either, not even one
        // holding null.
        assertFalse(data.has("token"));

        WritableMap qr = Arguments.createMap();
        qr.putString("qrType", "URL");
        pay("t3", "QRPayment", "PNQR", null, null, qr);
        assertEquals("URL", sentPayment().getJSONObject("data").getString("qrType"));

        pay("t4", "PayAtCounter", "PAC", "AG", "AGC");
        JSONObject code = sentPayment().getJSONObject("code");
        assertEquals("AG", code.getString("agentCode"));
        assertEquals("AGC", code.getString("agentChannelCode"));
    }

    @Test
    public void missingRequiredSettingCodeOrUnknownCategoryResolves4006() throws Exception {
        // Rows give category, channel, agent and agent channel. They cover a missing channel or
        // agent code for a category that needs one, an unknown category and a null category. Each
        // must resolve with 4006, not reject.
        String[][] cases = {
                {"InternetBanking", null, null, "AGC"},
                {"BuyNowPayLater", "BNPL", "AG", "AGC"},
                {null, "PNQR", null, null},
                {"PayAtCounter", null, "AG", "AGC"},
                {"QRPayment", null, "AG", "AGC"}};
        for (String[] c : cases) {
            ReadableMap r = (ReadableMap) pay("t", c[0], c[1], c[2], c[3]).value;
            assertEquals(c[0], "4006", r.getString("responseCode"));
        }
    }

    @Test
    public void unreachableGatewayRejects() throws Exception {
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves
        // nothing listening there, so the payment cannot connect.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Set after setUp initialised the module, so the test also shows the address is read when
        // the payment is sent; tearDown clears it.
        System.setProperty("pgw.api.url", "http://127.0.0.1:" + port);
        RecordingPromise p = pay("t", "QRPayment", "PNQR", null, null);
        assertNotNull(p.toString(), p.error);
    }
}
