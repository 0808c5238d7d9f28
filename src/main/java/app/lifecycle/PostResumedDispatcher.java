/*
 * Forwards an activity's post-resumed event to one callbacks object, and shifts a render node
 * horizontally.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.graphics.RenderNode;

public final class PostResumedDispatcher {
    public static void dispatchPostResumed(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityPostResumed(activity);
    }

    public static void offsetRenderNode(RenderNode node, int offset) {
        // Moves both the left and right edges by offset, so a negative value shifts left; the
        // returned boolean is discarded.
        node.offsetLeftAndRight(offset);
    }
}
