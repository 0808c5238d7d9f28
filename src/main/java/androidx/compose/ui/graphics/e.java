/*
 * Sets the Y coordinate of a render node's pivot point, in pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class e {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }
}
