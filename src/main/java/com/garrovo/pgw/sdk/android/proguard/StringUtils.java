/*
 * Static string checks only; the private constructor prevents instances.
 */
package com.garrovo.pgw.sdk.android.proguard;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
