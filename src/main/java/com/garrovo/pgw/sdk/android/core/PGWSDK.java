/*
 * Static entry point that hands the params to the PGWCore singleton, which has to happen before
 * any gateway call.
 */
package com.garrovo.pgw.sdk.android.core;

import com.garrovo.pgw.sdk.android.model.PGWSDKParams;

/**
 * The SDK's entry point for initialisation.
 */
public final class PGWSDK {

    private PGWSDK() {
    }

    public static void initialize(PGWSDKParams params) {
        PGWCore.getInstance().initialize(params);
    }
}
