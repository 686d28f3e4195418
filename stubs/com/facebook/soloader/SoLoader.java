// Stand-in for SoLoader, which loads React Native's native libraries: none exist on a JVM, so init
// loads nothing. (The real com.facebook.soloader fails under Robolectric: its app has no native
// library folder.)
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
    }
}
