/*
 * Checks the layout of the card token from SecurePaySDK in every environment and the masked card
 * number it keeps after building a token.
 */
package com.garrovo.pgw.sdk.android.securepay;

import static org.junit.Assert.*;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurePaySDKTest {

    @Test
    public void tokenIsLengthPrefixThenRsaPartThenSaltedAesPart() {
        for (APIEnvironment env : APIEnvironment.values()) {
            String token = new SecurePaySDK(env).getSecurePayToken("4111111111111111", 5, 2030, "123", null);
            // Four hex digits give the length of the Base64 RSA part that follows; a 128-byte
            // block encodes to 172 characters, so the prefix is 00ac.
            assertTrue(token.matches("[0-9a-f]{4}[A-Za-z0-9+/=]+"));
            int len = Integer.parseInt(token.substring(0, 4), 16);
            assertEquals(128, Base64.decode(token.substring(4, 4 + len), Base64.DEFAULT).length);
            byte[] aes = Base64.decode(token.substring(4 + len), Base64.DEFAULT);
            // The rest decodes to data that starts with the OpenSSL-style Salted__ header.
            assertEquals("Salted__", new String(aes, 0, 8, StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void maskedCardNoKeepsFirstSixAndLastFour() {
        SecurePaySDK sdk = new SecurePaySDK(APIEnvironment.SANDBOX);
        sdk.getSecurePayToken("1234567890123", 1, 2030, "1", "");
        // Thirteen digits keep the first six and last four and show X for each of the three
        // between; twelve digits give an empty mask.
        assertEquals("123456XXX0123", sdk.getMaskedCardNo());
        sdk.getSecurePayToken("123456789012", 1, 2030, "1", "");
        assertEquals("", sdk.getMaskedCardNo());
    }
}
