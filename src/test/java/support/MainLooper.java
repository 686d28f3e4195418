/*
 * Lets tests wait for callbacks that other threads post to the main looper, which Robolectric only
 * runs when idled.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper, where gateway callbacks arrive, until the condition holds (10 s at most). */
    public static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        // Idles the looper, then sleeps 5 ms so network threads can post; it returns quietly on
        // timeout, so callers must check the condition themselves.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
