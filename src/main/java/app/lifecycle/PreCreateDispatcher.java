/*
 * Forwards an activity's pre-created lifecycle event to one callbacks object, always passing a
 * null saved-state bundle.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public final class PreCreateDispatcher {
    public static void dispatchPreCreated(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreCreated(activity, null);
    }
}
