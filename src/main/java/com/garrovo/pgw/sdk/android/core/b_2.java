package com.garrovo.pgw.sdk.android.core;

import com.garrovo.pgw.sdk.android.model.PGWSDKParams;

/**
 * The SDK's entry point for initialisation.
 */
public final class b_2 {

    private b_2() {
    }

    public static void b(PGWSDKParams params) {
        PGWCore.getInstance().initialize(params);
    }
}
