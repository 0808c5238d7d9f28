/*
 * Sets the X coordinate of a render node's pivot point, in pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class d {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }
}
