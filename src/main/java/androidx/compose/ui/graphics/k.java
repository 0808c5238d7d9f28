/*
 * Shifts a render node horizontally by the given translation in pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class k {
    public static void b(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }
}
