// Stand-in for React Native's Flipper integration, the desktop debugger connection: developer
// support is off in MainApplication, so it connects nothing.
package com.facebook.react.flipper;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

public final class ReactNativeFlipper {
    private ReactNativeFlipper() {
    }

    public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
    }
}
