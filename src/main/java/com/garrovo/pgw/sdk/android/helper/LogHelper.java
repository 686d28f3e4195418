/*
 * Thin static wrapper that sends error-level messages to Android's Log under the given tag.
 */
package com.garrovo.pgw.sdk.android.helper;

import android.util.Log;

public final class LogHelper {

    private LogHelper() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
