/*
 * Sets a render node's rotation around the Y axis, in degrees.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class l {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }
}
