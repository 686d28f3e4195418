/*
 * Two-outcome listener for gateway calls; PGWCore posts exactly one of the two per request.
 */
package com.garrovo.pgw.sdk.android.callback;

/**
 * Receives the parsed response of a gateway call, or why it failed, on the main thread.
 */
public interface APIResponseCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable error);
}
