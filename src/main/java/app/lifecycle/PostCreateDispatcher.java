/*
 * Forwards an activity's post-created lifecycle event to one callbacks object, always passing a
 * null saved-state bundle.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

public final class PostCreateDispatcher {
    public static void dispatchPostCreated(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostCreated(activity, null);
    }
}
