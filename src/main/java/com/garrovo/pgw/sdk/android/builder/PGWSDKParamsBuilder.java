/*
 * Gathers the context and environment, fixed at construction, plus an optional locale, and turns
 * them into a PGWSDKParams, the type PGWSDK.initialize takes.
 */
package com.garrovo.pgw.sdk.android.builder;

import android.content.Context;

import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.model.PGWSDKParams;

/**
 * The locale stays null, and is then left out of requests, unless it is set.
 */
public final class PGWSDKParamsBuilder {
    private final Context context;
    private final APIEnvironment apiEnvironment;
    private String locale;

    public PGWSDKParamsBuilder(Context context, APIEnvironment apiEnvironment) {
        this.context = context;
        this.apiEnvironment = apiEnvironment;
    }

    public PGWSDKParamsBuilder setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public PGWSDKParams build() {
        // Can be called more than once; each call makes a new params object from the values held
        // at that moment.
        return new PGWSDKParams(this.context, this.apiEnvironment, this.locale);
    }
}
