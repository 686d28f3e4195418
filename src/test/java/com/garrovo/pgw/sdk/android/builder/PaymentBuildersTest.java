/*
 * Checks that each payment builder puts its channel codes under code and its own fields under
 * data, and that a transaction result request serializes its token, return URL, client ID and
 * locale. Every builder's output is wrapped in a TransactionResultRequestBuilder and read back
 * from the JSON text, so the assertions see what would be sent. The SDK is set up on Sandbox
 * before each test because the request JSON takes the client ID and the return URL base from it.
 */
package com.garrovo.pgw.sdk.android.builder;

import static org.junit.Assert.*;

import android.net.Uri;

import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.LoyaltyPoint;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentBuildersTest {

    @Before
    public void init() {
        PGWSDK.initialize(new PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build());
    }

    /**
     * Wraps the built payment in a request with token "t" and serializes it. getString yields the
     * payment member as text, which is parsed again into an object, so callers can read code and
     * data.
     */
    private static JSONObject pay(AbstractPaymentBuilder<?> b) throws Exception {
        String json = new TransactionResultRequestBuilder("t").with(b.build()).build().toJsonString();
        return new JSONObject(new JSONObject(json).getString("payment"));
    }

    @Test
    public void eachBuilderGivesItsCodeAndFields() throws Exception {
        // One point, P1 with quantity 5, is shared by the card and loyalty builders so both
        // serialize the same list.
        ArrayList<LoyaltyPoint> points = new ArrayList<>(Arrays.asList(new LoyaltyPoint("P1", 5)));

        JSONObject p = pay(new CardPaymentBuilder("CC", "4111").setBank("KB").setTokenize(true)
                .setLoyaltyPoints(points));
        assertEquals("CC", p.getJSONObject("code").getString("channelCode"));
        JSONObject d = p.getJSONObject("data");
        assertEquals("4111", d.getString("cardNo"));
        assertEquals("KB", d.getString("bank"));
        assertTrue(d.getBoolean("tokenize"));
        assertEquals(5, d.getJSONArray("loyaltyPoints").getJSONObject(0).getInt("quantity"));

        d = pay(new CustomerTokenPaymentBuilder("CT", "ct").setSecurityCode("999")).getJSONObject("data");
        assertEquals("ct", d.getString("token"));
        assertEquals("999", d.getString("securityCode"));
        // Fields that are never set are left out of data, so a token payment carries no cardNo.
        assertFalse(d.has("cardNo"));

        d = pay(new LoyaltyPointPaymentBuilder("LP").setCardNo("55").setToken("lt").setLoyaltyPoints(points))
                .getJSONObject("data");
        assertEquals("55", d.getString("cardNo"));
        assertEquals("lt", d.getString("token"));
        assertEquals("P1", d.getJSONArray("loyaltyPoints").getJSONObject(0).getString("id"));

        p = pay(new BuyNowPayLaterPaymentBuilder("BN").setName("Ann").setInstallmentPayLaterPeriod(3));
        assertEquals("Ann", p.getJSONObject("data").getString("name"));
        assertEquals(3, p.getJSONObject("data").getInt("installmentPayLaterPeriod"));

        d = pay(new DigitalPaymentBuilder("DP").setAccountNo("08")).getJSONObject("data");
        assertEquals("08", d.getString("accountNo"));

        // The second constructor argument is written as code.agentCode.
        p = pay(new OnlineDirectDebitBuilder("OD", "SCB", "X1").setToken("ot"));
        assertEquals("SCB", p.getJSONObject("code").getString("agentCode"));
        assertEquals("ot", p.getJSONObject("data").getString("token"));

        // The third constructor argument is written as code.agentChannelCode.
        p = pay(new DeepLinkPaymentBuilder("DL", "KB", "APP").setName("Bo"));
        assertEquals("APP", p.getJSONObject("code").getString("agentChannelCode"));
        assertEquals("Bo", p.getJSONObject("data").getString("name"));

        d = pay(new UniversalPaymentBuilder("QR").setQRType("URL").setExpiryYear(2030)).getJSONObject("data");
        assertEquals("URL", d.getString("qrType"));
        assertEquals(2030, d.getInt("expiryYear"));
    }

    @Test
    public void transactionResultRequestJsonHasTokenReturnUrlClientLocaleAndPayment() throws Exception {
        TransactionResultRequestBuilder b = new TransactionResultRequestBuilder("tok1")
                .with(new CardPaymentBuilder("CC", "4111").build());
        JSONObject j = new JSONObject(b.build().toJsonString());
        assertEquals("tok1", j.getString("paymentToken"));
        Uri url = Uri.parse(j.getString("responseReturnUrl"));
        // The return URL is the environment base plus /payment/return, with the payment token and
        // channel code as query parameters; for token tok1 and channel CC both can be read back
        // with getQueryParameter.
        assertTrue(url.toString().startsWith(APIEnvironment.Sandbox.getBaseUrl() + "/payment/return?"));
        assertEquals("tok1", url.getQueryParameter("paymentToken"));
        assertEquals("CC", url.getQueryParameter("channelCode"));
        assertEquals(PGWCore.getInstance().getClientId(), j.getString("clientID"));
        // Locale is omitted until it is set, and setting an empty string omits it again, so only a
        // non-empty locale is sent.
        assertFalse(j.has("locale"));

        assertEquals("th", new JSONObject(b.setLocale("th").build().toJsonString()).getString("locale"));
        assertFalse(new JSONObject(b.setLocale("").build().toJsonString()).has("locale"));
    }
}
