// Stand-in for React Native's ReactApplication: the React Native runtime cannot run on a JVM here.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();

    ReactHost getReactHost();
}
