/*
 * Checks the JSON each API request model writes and that a fully filled TransactionResultRequest
 * survives a Parcel round trip. The client ID and locale come from the initialized SDK, so the
 * expected ID is read from PGWCore and the SDK is set up again with a locale to see it appear.
 */
package com.garrovo.pgw.sdk.android.model.api;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.builder.PGWSDKParamsBuilder;
import com.garrovo.pgw.sdk.android.builder.TransactionResultRequestBuilder;
import com.garrovo.pgw.sdk.android.builder.UniversalPaymentBuilder;
import com.garrovo.pgw.sdk.android.core.PGWCore;
import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.LoyaltyPoint;
import com.garrovo.pgw.sdk.android.proguard.JsonModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {

    @Before
    public void init() {
        PGWSDK.initialize(new PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).build());
    }

    @Test
    public void eachRequestGivesItsJson() throws Exception {
        String id = PGWCore.getInstance().getClientId();
        TransactionStatusRequest status = new TransactionStatusRequest("t1");
        JSONObject j = new JSONObject(status.toJsonString());
        assertEquals("t1", j.getString("paymentToken"));
        // additionalInfo is always written and defaults to false.
        assertFalse(j.getBoolean("additionalInfo"));
        assertEquals(id, j.getString("clientID"));
        status.setAdditionalInfo(true);
        assertTrue(new JSONObject(status.toJson()).getBoolean("additionalInfo"));

        ExchangeRateRequest rate = new ExchangeRateRequest("t2");
        rate.setBin("41");
        // Without a locale these requests hold only paymentToken and clientID, two members; the
        // exchange rate request adds bin, making three.
        for (JsonModel<?> r : Arrays.<JsonModel<?>>asList(rate, new UserPreferenceRequest("t2"),
                new CancelTransactionRequest("t2"), new CustomerTokenInfoRequest("t2"))) {
            j = new JSONObject(r.toJson());
            assertEquals("t2", j.getString("paymentToken"));
            assertEquals(id, j.getString("clientID"));
            assertEquals(r == rate ? 3 : 2, j.length());
        }
        assertEquals("41", new JSONObject(rate.toJson()).getString("bin"));
        // The system initialization request writes an empty object, with no client ID.
        assertEquals("{}", new SystemInitializationRequest().toJsonString());

        // Setting up the SDK again with locale th makes later requests add a locale member.
        PGWSDK.initialize(new PGWSDKParamsBuilder(RuntimeEnvironment.getApplication(), APIEnvironment.Sandbox).setLocale("th").build());
        assertEquals("th", new JSONObject(new CancelTransactionRequest("t3").toJson()).getString("locale"));
    }

    @Test
    public void transactionResultRequestSurvivesParcel() {
        // Every UniversalPaymentBuilder setter is used, so a field dropped by the parcel code
        // would change the JSON of the copy.
        TransactionResultRequest req = new TransactionResultRequestBuilder("tok").setLocale("th")
                .with(new UniversalPaymentBuilder("CC", "AG", "AC").setName("n").setAccountNo("a")
                        .setCardNo("c").setExpiryMonth(1).setExpiryYear(2).setSecurityCode("s").setPin("p")
                        .setBank("b").setCountry("co").setTokenize(true).setInstallmentInterestType("i")
                        .setInstallmentPeriod(3).setInstallmentPayLaterPeriod(4).setToken("t").setQRType("q")
                        .setLoyaltyPoints(new ArrayList<>(Arrays.asList(new LoyaltyPoint("L", 5)))).build())
                .build();
        Parcel parcel = Parcel.obtain();
        req.writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel starts after the written
        // data.
        parcel.setDataPosition(0);
        TransactionResultRequest copy = TransactionResultRequest.CREATOR.createFromParcel(parcel);
        String json = req.toJsonString();
        // qrType is the last field set, so finding it shows the JSON really carries the full
        // payment before the copy is compared.
        assertTrue(json.contains("qrType"));
        assertEquals(json, copy.toJsonString());
    }
}
