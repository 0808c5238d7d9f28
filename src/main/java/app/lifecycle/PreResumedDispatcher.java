/*
 * Forwards an activity's pre-resumed event to one callbacks object, and stops forcing a render
 * node into a compositing layer.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.graphics.RenderNode;

public final class PreResumedDispatcher {
    public static void dispatchPreResumed(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPreResumed(activity);
    }

    public static void disableCompositingLayer(RenderNode node) {
        // Passing false is the reverse of enableCompositingLayer, again with no paint.
        node.setUseCompositingLayer(false, null);
    }
}
