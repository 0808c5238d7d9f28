/*
 * Sets a render node's rotation around the Z axis, in degrees.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class n_2 {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }
}
