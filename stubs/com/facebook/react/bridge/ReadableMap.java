// Stand-in for React Native's ReadableMap: a JavaScript object as native code reads it.
package com.facebook.react.bridge;

public interface ReadableMap {
    boolean hasKey(String name);

    /** Gives null for a key the map lacks. */
    String getString(String name);

    int getInt(String name);

    boolean getBoolean(String name);
}
