/*
 * until keeps advancing the main looper's clock by 50 ms, running what falls due, and checks the
 * condition after each step. It fails with an AssertionError once 15 seconds of real time have
 * passed.
 */
package com.telnonix.kaoyan.education;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: results of network calls arrive there. */
public final class Wait {

    private Wait() {
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        // If the condition already holds, until returns at once without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Lets background threads get CPU time to deliver their replies between rounds.
            Thread.yield();
        }
    }
}
