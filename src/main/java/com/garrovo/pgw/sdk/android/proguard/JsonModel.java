/*
 * The defaults only forward, so a model must override at least one method of each pair: toJson or
 * toJsonString, and fromJson or parseJson.
 */
package com.garrovo.pgw.sdk.android.proguard;

/**
 * A model that is written to and read from JSON. A model implements either pair, toJson/fromJson or
 * toJsonString/parseJson; each method hands on to its twin, so callers may call either.
 */
public interface JsonModel<T> {

    default String toJson() {
        return toJsonString();
    }

    default T fromJson(String jsonString) {
        return parseJson(jsonString);
    }

    default String toJsonString() {
        return toJson();
    }

    default T parseJson(String jsonString) {
        return fromJson(jsonString);
    }
}
