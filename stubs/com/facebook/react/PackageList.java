// Stand-in for the PackageList that React Native's autolinking generates from the JavaScript
// dependencies: no npm library is built here, so the list starts empty.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        // Unlike the generated class, which always lists at least React Native's main package,
        // this returns a new empty list on every call.
        return new ArrayList<>();
    }
}
