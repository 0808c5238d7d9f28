/*
 * Forwards an activity's pre-destroyed lifecycle event to exactly one callbacks object, with
 * nothing else done.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public final class PreDestroyDispatcher {
    public static void dispatchPreDestroyed(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreDestroyed(activity);
    }
}
