/*
 * Polls done every 25 ms for at most 200 rounds, about five seconds, and returns silently when
 * time runs out.
 */
package app.joke;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Lets the app's background threads post to the main looper, and runs what they post. */
public final class Waits {
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
	}
}
