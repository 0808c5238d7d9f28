/*
 * Maps the gravity attribute for view inspection, and forwards an activity's pre-stopped event to
 * one callbacks object.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.view.inspector.PropertyMapper;

public final class PreStoppedDispatcher {
    public static int mapGravity(PropertyMapper mapper) {
        // mapGravity returns the assigned property id; gravity flag values are decoded by the
        // mapper itself.
        return mapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static void dispatchPreStopped(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreStopped(activity);
    }
}
