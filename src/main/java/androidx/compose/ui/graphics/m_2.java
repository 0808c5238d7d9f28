/*
 * Sets a render node's outline, which shapes its shadow and optional outline clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class m_2 {
    public static void b(RenderNode renderNode, android.graphics.Outline outline) {
        renderNode.setOutline(outline);
    }
}
