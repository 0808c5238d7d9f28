package app.kyc.questionnaire;

import android.os.SystemClock;

/**
 * Lets an action run at most once in each interval of INTERVAL_MS, so that a double tap on an
 * answer is taken once.
 */
public final class DebouncedFunction {
    public static final long INTERVAL_MS = 500L;

    private long lastRun = -INTERVAL_MS;

    /** Runs action unless another one ran less than INTERVAL_MS ago; true when it ran. */
    public boolean invoke(Runnable action) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastRun < INTERVAL_MS) {
            return false;
        }
        lastRun = now;
        action.run();
        return true;
    }
}
