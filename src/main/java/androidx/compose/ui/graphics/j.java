/*
 * Sets the color of a render node's ambient shadow, as an ARGB int.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class j {
    public static void b(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
