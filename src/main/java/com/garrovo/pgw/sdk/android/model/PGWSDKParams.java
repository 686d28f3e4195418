/*
 * Immutable value object whose three fields are fixed at construction and read through PGWCore by
 * the request and return-URL code.
 */
package com.garrovo.pgw.sdk.android.model;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;

/**
 * What the SDK is initialised with: the app's context, the gateway environment and a locale.
 */
public final class PGWSDKParams {

    /**
     * Held as given; PGWCore opens its SharedPreferences through this context.
     */
    private final Context context;
    private final APIEnvironment apiEnvironment;
    /**
     * Null when PGWSDKParamsBuilder.setLocale was never called.
     */
    private final String locale;

    public PGWSDKParams(Context context, APIEnvironment apiEnvironment, String locale) {
        this.context = context;
        this.apiEnvironment = apiEnvironment;
        this.locale = locale;
    }

    public Context getContext() {
        return this.context;
    }

    public APIEnvironment getAPIEnvironment() {
        return this.apiEnvironment;
    }

    public String getLocale() {
        return this.locale;
    }
}
