/*
 * Forwards an activity's post-paused event to one callbacks object, and forces a render node to
 * draw into a compositing layer.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.graphics.RenderNode;

public final class PostPausedDispatcher {
    public static void dispatchPostPaused(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostPaused(activity);
    }

    public static void enableCompositingLayer(RenderNode node) {
        // No paint is passed, so no custom paint is applied when the layer is composited.
        node.setUseCompositingLayer(true, null);
    }
}
