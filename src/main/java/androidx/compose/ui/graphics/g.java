/*
 * Finds the cursor position before offset i2, using 0 to i as context and treating text as
 * left-to-right; also stops a render node clipping to its bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;

public final class g {
    public static int a(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, Paint.CURSOR_BEFORE);
    }

    public static void c(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
