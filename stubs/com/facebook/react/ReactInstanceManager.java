// Stand-in for React Native's ReactInstanceManager: no JavaScript runs here; it only creates the
// context and keeps the native modules that the packages register, by name, as the bridge would.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;

    /**
     * The context is made at construction, so getCurrentReactContext never gives null, as React
     * Native's can before its context exists.
     */
    ReactInstanceManager(Context application, List<ReactPackage> packages) {
        reactContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.addNativeModule(module);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }
}
