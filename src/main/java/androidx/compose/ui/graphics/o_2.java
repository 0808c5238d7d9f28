/*
 * Sets a render node's bounds as left, top, right and bottom in pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class o_2 {
    public static void b(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }
}
