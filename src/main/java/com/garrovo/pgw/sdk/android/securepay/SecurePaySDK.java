/*
 * Turns card details into one encrypted token string. getSecurePayToken joins the fields with
 * semicolons and records the card number. encryptCardInfo then draws a fresh random key and
 * AES-encrypts the joined text under a password derived from that key. It RSA-encrypts the same
 * password with the public key chosen by the environment, and concatenates a four-hex-digit length
 * of the RSA part, the RSA part and the AES part. The environment and debug flag are fixed at
 * construction, while cardNo is overwritten on each token call and read by getMaskedCardNo, so
 * masking reflects the most recent call. Failures are logged only in debug mode and yield an empty
 * string.
 */
package com.garrovo.pgw.sdk.android.securepay;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <h1> SecurePaySDK </h1>
 * <p>
 * The SecurePay SDK get the client card information and return the secure pay token with encryption.
 * </p>
 * <p>
 * Use the getSecurePayToken method to get a securePayToken.
 * </p>
 * <p>
 * Example code:
 * SecurePaySDK securePaySDK = new SecurePaySDK(APIEnvironment.SANDBOX);
 * securePaySDK.getSecurePayToken(cardNoParam,expiryMonthParam, expiryYearParam, cvvParam, merchantTransactionIdParam);
 * </p>
 *
 * @version 1.1.2
 */
public final class SecurePaySDK {

    /**
     * Default kept when the constructor is given null; it selects which embedded RSA public key
     * encryptWithRsa uses.
     */
    private APIEnvironment environment = APIEnvironment.PRODUCTION;
    /**
     * Shared source for both the salt bytes and the random key characters.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Card number from the last getSecurePayToken call, read by getMaskedCardNo; it stays empty
     * until that call and becomes null if null was passed.
     */
    private String cardNo = "";
    /**
     * When true, progress and failures are printed to standard output and error; otherwise every
     * failure is silent.
     */
    private boolean debug = false;

    /**
     * Only the constructors that take an environment are public, so every instance gets its
     * environment and debug flag set.
     */
    private SecurePaySDK() {

    }

    /**
     * Renders the month as two digits: 3 becomes "03" and 11 stays "11". An out-of-range month is
     * only reported in debug mode and is still formatted, so a value with three or more
     * characters, such as 123, yields an empty string.
     */
    private String formatExpireMonth(int mth) {
        String expireMthStr = "";
        String mthCheckFormat = null;

        if (mth < 1 || mth > 12) {
            if (this.debug) {
                System.err.println("SecurePaySDK[Parse] : Expire month only allowed between 1 and 12.");
            }
        }

        try {
            mthCheckFormat = String.valueOf(mth);
        } catch (Exception e) {
            if (this.debug) {
                System.err.println("SecurePaySDK[Parse] : Parse expire month failed.");
            }
            mthCheckFormat = "";
        }

        if (mthCheckFormat.length() <= 2) {
            switch (mthCheckFormat.length()) {
                case 0:
                    expireMthStr = "00";
                    break;
                case 1:
                    expireMthStr = "0" + mthCheckFormat;
                    break;
                case 2:
                    expireMthStr = mthCheckFormat;
                    break;
            }
        }

        return expireMthStr;
    }

    /**
     * Returns the string's length as lowercase hexadecimal, left-padded with zeros to four digits:
     * length 172 gives "ac" and then "00ac". Lengths above 0xFFFF come back unpadded and longer
     * than four digits.
     */
    private String toLengthPrefix(String lengthString) {
        String lengthDigit = Integer.toHexString(lengthString.length());
        String zeroPrefix = "";

        if (lengthDigit.length() < 4) {
            switch (lengthDigit.length()) {
                case 0:
                    lengthDigit = "0000";
                    break;
                case 1:
                    zeroPrefix = "000";
                    break;
                case 2:
                    zeroPrefix = "00";
                    break;
                case 3:
                    zeroPrefix = "0";
                    break;
            }

            if (zeroPrefix.length() > 0) {
                lengthDigit = zeroPrefix + lengthDigit;
            }
        }

        return lengthDigit;
    }

    /**
     * New instance of SecurePay SDK
     *
     * @param environment use the SANDBOX environment first for test.
     *                    get the environment from APIEnvironment
     */
    public SecurePaySDK(APIEnvironment environment) {
        this(environment, false);
    }

    /**
     * New instance of SecurePay SDK
     *
     * @param environment use the SANDBOX environment first for test.
     *                    get the environment from APIEnvironment
     * @param debugMode   if true will print the log information.
     *                    don't use debug mode during production.
     */
    public SecurePaySDK(APIEnvironment environment, boolean debugMode) {
        // A null environment keeps the PRODUCTION default.
        if (environment != null)
            this.environment = environment;

        this.debug = debugMode;

        if (this.debug) {
            System.out.println("SecurePaySDK[Version] : 1.1.2");
            System.out.println("SecurePaySDK[APIEnvironment] : " + this.environment.name());
        }
    }

    /**
     * Base64.DEFAULT inserts line breaks, including a trailing one; stripping them keeps the token
     * on one line and keeps the Base64 key text used as the AES password free of newlines.
     */
    private String base64Encode(byte[] data) {
        String base64String = Base64.encodeToString(data, Base64.DEFAULT);
        return base64String.replace("\n", "");
    }

    /**
     * Builds a fresh 32-byte key per call by hashing 41 random characters. This key is both the
     * AES password source and the value sent under RSA.
     */
    private byte[] sha256Key() throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        byte[] ePassword = toBytes(randomChars());
        return digest.digest(ePassword);
    }

    /**
     * Encrypts the message with AES-256-CBC and returns Base64 of "Salted__", then an 8-byte salt,
     * then the ciphertext, the salted layout of OpenSSL's enc command. The password is the Base64
     * text of the key (44 ASCII characters for 32 bytes), exactly what encryptWithRsa sends, so
     * the receiver can rederive the same key and IV from it and the salt. A null or empty key
     * returns an empty string.
     */
    private String encryptAes(byte[] key, String message) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (key != null && key.length > 0) {

            // A new salt on each call means the same message and key give different ciphertexts.
            byte[] salt = randomBytes(8);

            byte[] keyBytes = new byte[32];
            byte[] ivBytes = new byte[16];

            deriveKeyAndIv(base64Encode(key), salt, keyBytes, ivBytes);
            SecretKeySpec keyAesSpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec ivAesSpec = new IvParameterSpec(ivBytes);
            Cipher cipherAES = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipherAES.init(Cipher.ENCRYPT_MODE, keyAesSpec, ivAesSpec);

            // US-ASCII encoding replaces any non-ASCII character with '?', so such characters in
            // card fields or otherInfo do not survive encryption.
            byte[] encryptedData = cipherAES.doFinal(message.getBytes("US-ASCII"));

            // The capacity is exact: 8 header bytes plus salt plus ciphertext. PKCS5 padding
            // rounds the ciphertext up to a multiple of 16, so 40 message bytes become 48.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(salt.length + encryptedData.length + 8);

            byte[] content = "Salted__".getBytes("US-ASCII");
            baos.write(content);
            baos.write(salt);
            baos.write(encryptedData);
            encryptedData = baos.toByteArray();

            return base64Encode(encryptedData);

        } else {
            if (debug)
                System.err.println("SecurePaySDK[EncryptMessage] : Key not exists, encryption failed.");
        }

        return "";
    }

    /**
     * RSA-encrypts the Base64 text of the key with PKCS#1 v1.5 padding under the embedded public
     * key for the current environment and returns the Base64 result. A null or empty key returns
     * an empty string.
     */
    private String encryptWithRsa(byte[] key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (key != null && key.length > 0) {
            byte[] arrPublicKey;
            // SANDBOX has its own key, and every other environment, PRODUCTION included, uses the
            // second one. Both are Base64 X.509 SubjectPublicKeyInfo encodings, as
            // X509EncodedKeySpec requires.
            if (environment.equals(APIEnvironment.SANDBOX)) {
                arrPublicKey = base64Decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDKakJC+2MSZikKoPzlNqXvJCuWNLhejg3gMRePSetYNNgnhyqFwwAR7t7i/B2QFZoixSYc2/23cJz0jA5O+q+Cu3fycqKlf1L9966+X3B9nyHe2eKQZr8KrcS/8+sEKcd0pLATY4AleW1iktuN+2oghrDKuv+aDNztWcOy+PTofwIDAQAB");
            } else {
                arrPublicKey = base64Decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC/1ljsxI+r6qQraTFrHfWNrV41vxumBF+4ILAG3WsN6HEBQU2wSUv/IyQmZkiys1ilOb+OOuQTH8OXMnqQg9E4epyePW3L7IeOieSbIIDeSX6UpTWmT/Fs7moWZkN8RpuCV0u87n3AY2tQbtcSqwEKi2sxzWLFwscoGn6N5yVIpQIDAQAB");
            }
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(arrPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey mPublicKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, mPublicKey);
            // The Base64 text, not the raw 32 bytes, is encrypted, matching the password string
            // that encryptAes passed to deriveKeyAndIv.
            byte[] encodedMsg = base64Encode(key).getBytes("US-ASCII");

            return base64Encode(cipher.doFinal(encodedMsg));
        } else {
            if (debug)
                System.err.println("SecurePaySDK[Encrypt] : Key not exists, encryption failed.");
        }

        return "";
    }

    private byte[] randomBytes(int size) {
        byte[] arrB = new byte[size];
        random.nextBytes(arrB);
        return arrB;
    }

    /**
     * Picks 41 characters from a 76-character alphabet, over 256 bits, the AES-256 key size. All
     * are ASCII, so toBytes keeps them unchanged.
     */
    private char[] randomChars() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-+=_";
        char[] arrC = new char[41];
        for (int i = 0; i < arrC.length; i++) {
            arrC[i] = chars.charAt(random.nextInt(chars.length()));
        }
        return arrC;
    }

    /**
     * Derives the AES key and IV by chained MD5: each round hashes the previous digest (empty in
     * the first round), then the password bytes, then the salt. Each digest is 16 bytes, so three
     * rounds fill 48 bytes; bytes 0 to 31 go to key and 32 to 47 to iv. The caller supplies the
     * key and iv arrays, which are filled in place.
     */
    private void deriveKeyAndIv(String password, byte[] salt, byte[] key, byte[] iv) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Only the first 48 of these 1000 bytes are ever written or read.
        byte[] dI = new byte[1000];
        byte[] digestKeyIv = new byte[48];
        int i = 0;
        int offset = 0;
        byte[] result = new byte[0];
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] pwB = password.getBytes("US-ASCII");

        // i acts as a done flag, set once at least 48 digest bytes have accumulated.
        while (i == 0) {

            byte[] data = new byte[result.length + pwB.length + salt.length];

            System.arraycopy(result, 0, data, 0, result.length);
            System.arraycopy(pwB, 0, data, result.length, pwB.length);
            System.arraycopy(salt, 0, data, result.length + pwB.length, salt.length);

            result = md.digest(data);

            System.arraycopy(result, 0, dI, offset, result.length);
            offset = offset + result.length;
            if (offset >= 48) {
                i = 1;
            }
        }

        System.arraycopy(dI, 0, digestKeyIv, 0, 48);
        System.arraycopy(digestKeyIv, 0, key, 0, 32);
        System.arraycopy(digestKeyIv, 32, iv, 0, 16);
        md.reset();
    }

    /**
     * One key serves both layers: encryptAes encrypts the card text under a password derived from
     * it, and encryptWithRsa wraps that same password. The token therefore carries everything the
     * holder of the RSA private key needs to decrypt. Any exception leaves result empty, since it
     * is assigned only after both steps succeed.
     */
    private String encryptCardInfo(StringBuilder infoBuilder) {
        byte[] ePassword;
        String encryptedMessage;
        String encryptedPassword;
        String result = "";

        try {
            ePassword = sha256Key();

            encryptedMessage = encryptAes(ePassword, infoBuilder.toString());
            encryptedPassword = encryptWithRsa(ePassword);

            // Token layout: four hex digits giving the RSA part's length, then the RSA part, then
            // the AES part, so a reader can split the two Base64 strings without a separator.
            result = toLengthPrefix(encryptedPassword) + encryptedPassword + encryptedMessage;

        } catch (Exception e) {
            if (debug) {
                e.printStackTrace();
                System.err.println("SecurePaySDK[CardInfo] : execute encryption failed.");
            }
        }

        return result;
    }

    /**
     * Masks the card number stored by the last getSecurePayToken call, keeping the first six and
     * last four characters and replacing each character between them with X. A 16-digit number
     * yields six digits, six Xs and four digits. A null number or one of 12 characters or fewer
     * returns an empty string.
     */
    public String getMaskedCardNo() {
        String result = "";
        if (cardNo != null && cardNo.length() > 12) {
            String prefix = cardNo.substring(0, 6);
            String suffix = cardNo.substring((cardNo.length() - 4), cardNo.length());
            StringBuilder cardNoMasked = new StringBuilder();

            cardNoMasked.append(prefix);
            for (int i = 0; i < (cardNo.length() - 10); i++) {
                cardNoMasked.append("X");
            }
            cardNoMasked.append(suffix);

            result = cardNoMasked.toString();
        } else {
            if (this.debug) {
                System.err.println("SecurePaySDK[MaskedCardNo] : Card no. length less than 13, masked card no. failed.");
            }
        }
        return result;
    }

    /**
     * Keeps only the low 8 bits of each char, which is lossless for the ASCII characters
     * randomChars produces.
     */
    private byte[] toBytes(char[] chars) {
        int size = chars.length;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) chars[i];
        }
        return bytes;
    }

    private byte[] base64Decode(String base64Data) {
        return Base64.decode(base64Data, Base64.DEFAULT);
    }

    /**
     * @param cardNo             client card no.
     *                           please use the getMaskedCardNo method to get the masked card no.
     * @param ExpireMth          client card expire month. between 1 and 12
     * @param ExpireYear         client card expire year.
     * @param CVV                client card CVC / CVV no.
     * @param otherInfo          other information you want to encrypt. If null will convert to empty string.
     * @return the secure pay token.
     */
    public String getSecurePayToken(String cardNo, int ExpireMth, int ExpireYear, String CVV, String otherInfo) {
        // Builds cardNo;month;year;CVV;otherInfo, where month 3 becomes "03". Null strings become
        // empty fields, as does a month or year of zero or less.
        StringBuilder sb = new StringBuilder();
        // Stored before encryption, so getMaskedCardNo works even if encryption fails.
        this.cardNo = cardNo;
        sb.append(cardNo == null ? "" : cardNo).append(";")
                .append(ExpireMth > 0 ? formatExpireMonth(ExpireMth) : "").append(";")
                .append(ExpireYear > 0 ? ExpireYear : "").append(";")
                .append(CVV == null ? "" : CVV).append(";")
                .append(otherInfo == null ? "" : otherInfo);
        return encryptCardInfo(sb);
    }
}
