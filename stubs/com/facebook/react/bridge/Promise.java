// Stand-in for React Native's Promise: what a native method hands back to JavaScript.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    /**
     * This is the only reject form; React Native's Promise also takes codes and messages.
     */
    void reject(Throwable throwable);
}
