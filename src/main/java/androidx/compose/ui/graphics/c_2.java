/*
 * Clears any pivot set on a render node, so it falls back to its center.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class c_2 {
    public static void b(RenderNode renderNode) {
        renderNode.resetPivot();
    }
}
