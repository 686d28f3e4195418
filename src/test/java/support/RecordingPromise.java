/*
 * Stands in for a React Native Promise in tests, keeping the last value or error for assertions.
 */
package support;

import com.facebook.react.bridge.Promise;

/** A promise as JavaScript would hold it: it records what it got. */
public final class RecordingPromise implements Promise {
    public Object value;
    public Throwable error;
    /**
     * Set by either call; a resolve after a reject keeps the error, so toString still reports it
     * as rejected.
     */
    public boolean settled;

    @Override
    public void resolve(Object value) {
        this.value = value;
        settled = true;
    }

    @Override
    public void reject(Throwable throwable) {
        this.error = throwable;
        settled = true;
    }

    @Override
    public String toString() {
        // A stored error wins over a value when both calls were made.
        return !settled ? "pending" : error != null ? "rejected: " + error : "resolved: " + value;
    }
}
