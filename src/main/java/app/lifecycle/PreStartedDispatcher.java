/*
 * Forwards an activity's pre-started lifecycle event to exactly one callbacks object, with nothing
 * else done.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public final class PreStartedDispatcher {
    public static void dispatchPreStarted(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreStarted(activity);
    }
}
