/*
 * Sets a render node's elevation, which shapes the shadow it casts.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class i {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }
}
