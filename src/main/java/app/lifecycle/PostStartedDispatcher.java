/*
 * Maps the baselineAlignedChildIndex attribute for view inspection, and forwards an activity's
 * post-started event to one callbacks object.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.view.inspector.PropertyMapper;

public final class PostStartedDispatcher {
    public static int mapBaselineAlignedChildIndex(PropertyMapper mapper) {
        // Registers the property under its XML name and returns the integer id the mapper assigns
        // for it.
        return mapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static void dispatchPostStarted(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostStarted(activity);
    }
}
