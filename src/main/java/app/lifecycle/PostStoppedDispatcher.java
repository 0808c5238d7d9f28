/*
 * Maps the orientation attribute as an enum for view inspection, and forwards an activity's
 * post-stopped event to one callbacks object.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public final class PostStoppedDispatcher {
    public static int mapOrientation(PropertyMapper mapper, IntFunction function) {
        // The function turns each raw orientation int into the name shown for it; the returned int
        // is the property's id.
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, function);
    }

    public static void dispatchPostStopped(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostStopped(activity);
    }
}
