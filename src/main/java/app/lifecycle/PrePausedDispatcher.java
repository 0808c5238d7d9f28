/*
 * Maps the baselineAligned attribute as a boolean for view inspection, and forwards an activity's
 * pre-paused event to one callbacks object.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.view.inspector.PropertyMapper;

public final class PrePausedDispatcher {
    public static int mapBaselineAligned(PropertyMapper mapper) {
        // The returned int is the id the mapper assigns to this property.
        return mapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static void dispatchPrePaused(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPrePaused(activity);
    }
}
