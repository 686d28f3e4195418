/*
 * An enum with exactly two constants, so a switch over it needs only these two cases.
 */
package com.garrovo.pgw.sdk.android.securepay;

/**
 * Selects which embedded public key SecurePaySDK encrypts with.
 */
public enum APIEnvironment {
    SANDBOX,
    PRODUCTION
}
