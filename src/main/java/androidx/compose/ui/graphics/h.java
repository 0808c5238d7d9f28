/*
 * Finds the cursor position after offset i2, using 0 to i as context and treating text as
 * left-to-right.
 */
package androidx.compose.ui.graphics;

import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;

public final class h {
    public static int a(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, Paint.CURSOR_AFTER);
    }

    public static RenderNode c() {
        // Each call makes a new render node named graphicsLayer.
        return new RenderNode("graphicsLayer");
    }
}
