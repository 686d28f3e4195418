/*
 * Checks that each response model parses its JSON, sorts channel lists, and copes with malformed
 * or empty input, plus a Parcel round trip of PaymentOptionResponse. JSON literals are written
 * with single quotes and converted by j, and assertOptions holds the expectations shared by the
 * parse and parcel tests.
 */
package com.garrovo.pgw.sdk.android.model.api;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.garrovo.pgw.sdk.android.model.UserPreferenceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponsesTest {
    /**
     * The categories arrive in sequence order 3, 1, 2, so a parser that kept input order would
     * fail the sorted checks.
     */
    private static final String OPTIONS = j("{'respCode':'0000','paymentToken':'pt',"
            + "'merchantDetails':{'name':'Shop'},'channelCategories':"
            + "[{'sequenceNo':3,'code':'C3'},{'sequenceNo':1,'code':'C1'},{'sequenceNo':2,'code':'C2'}],"
            + "'transactionDetails':{'amount':12.5},'configuration':{'locale':'th'}}");

    /**
     * Every single quote becomes a double quote, so values here cannot contain an apostrophe.
     */
    private static String j(String s) {
        return s.replace('\'', '"');
    }

    private static void assertOptions(PaymentOptionResponse r) {
        assertEquals("0000", r.getResponseCode());
        assertEquals("pt", r.getPaymentToken());
        assertEquals("Shop", r.getMerchantInfo().getName());
        // Channels are ordered by sequenceNo, so C1 comes first and C3 last.
        assertEquals("C1", r.getChannels().get(0).getCode());
        assertEquals("C3", r.getChannels().get(2).getCode());
        assertEquals(12.5, r.getTransactionInfo().getAmount(), 0);
        assertEquals("th", r.getConfigurationInfo().getLocale());
    }

    @Test
    public void responsesParseTheirJsonWithChannelsSorted() {
        assertOptions(new PaymentOptionResponse().parseJson(OPTIONS));

        UserPreferenceInfo info = new UserPreferenceResponse().parseJson(j("{'user':{'preference':{'email':'a@b'},"
                + "'paymentChannels':[{'sequenceNo':2,'channelCode':'B'},{'sequenceNo':1,'channelCode':'A'}]}}")).getInfo();
        assertEquals("a@b", info.getPreference().getEmail());
        // User payment channels are sorted the same way: sequence 1 (A) before 2 (B).
        assertEquals("A", info.getChannels().get(0).getChannelCode());
        assertEquals("B", info.getChannels().get(1).getChannelCode());

        CustomerTokenInfoResponse tokens = new CustomerTokenInfoResponse().fromJson(j(
                "{'customerToken':[{'token':'T2','cardNo':'41'},{'token':'T1'}]}"));
        // Customer tokens keep their input order, T2 then T1; a token without cardNo still parses.
        assertEquals("41", tokens.getCustomerTokens().get(0).getCardNo());
        assertEquals("T1", tokens.getCustomerTokens().get(1).getToken());

        TransactionResultResponse result = new TransactionResultResponse().parseJson(j(
                "{'expiryTimer':30,'extras':{'referenceNo':'R1'}}"));
        assertEquals(30, result.getExpiryTimer());
        // The extras member is what getAdditionalInfo returns.
        assertEquals("R1", result.getAdditionalInfo().getReferenceNo());

        TransactionStatusResponse status = new TransactionStatusResponse().parseJson(j(
                "{'invoiceNo':'I1','additionalInfo':{'amount':9.5}}"));
        assertEquals("I1", status.getInvoiceNo());
        assertEquals(9.5, status.getAdditionalInfo().getAmount(), 0);

        assertEquals("I2", new CancelTransactionResponse().fromJson(j("{'invoiceNo':'I2'}")).getInvoiceNo());
        assertEquals("1.2", new SystemInitializationResponse().parseJson(j("{'initialization':{'version':'1.2'}}"))
                .getInitialization().getVersion());
        assertEquals("pt", new PaymentUIResponse().parseJson(j("{'paymentToken':'pt'}")).getPaymentToken());
    }

    @Test
    public void malformedJsonGivesEmptyResponsesAndMissingKeysGiveDefaults() {
        // Malformed text does not throw; each model is returned with its fields still null.
        String bad = "not json";
        assertNull(new PaymentOptionResponse().parseJson(bad).getChannels());
        assertNull(new UserPreferenceResponse().parseJson(bad).getInfo());
        assertNull(new CustomerTokenInfoResponse().fromJson(bad).getCustomerTokens());
        assertNull(new TransactionResultResponse().parseJson(bad).getAdditionalInfo());
        assertNull(new TransactionStatusResponse().parseJson(bad).getChannelCode());
        assertNull(new CancelTransactionResponse().fromJson(bad).getResponseCode());
        assertNull(new SystemInitializationResponse().parseJson(bad).getInitialization());
        assertNull(new PaymentUIResponse().parseJson(bad).getPaymentToken());

        // Valid but empty JSON differs from malformed text: lists become empty and missing strings
        // become empty strings rather than null.
        assertTrue(new PaymentOptionResponse().parseJson("{}").getChannels().isEmpty());
        assertEquals("", new TransactionResultResponse().parseJson("{}").getAdditionalInfo().getReferenceNo());
    }

    @Test
    public void paymentOptionResponseSurvivesParcel() {
        Parcel parcel = Parcel.obtain();
        new PaymentOptionResponse().parseJson(OPTIONS).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertOptions(PaymentOptionResponse.CREATOR.createFromParcel(parcel));
    }
}
