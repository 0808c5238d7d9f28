// Stand-in for androidx.core:core's PaintCompat (not served here), which Lottie uses.
package androidx.core.graphics;

import android.graphics.BlendMode;
import android.graphics.Paint;

/** Paint helpers. */
public final class PaintCompat {
    private PaintCompat() {
    }

    /** Sets (or with null clears) the paint's blend mode; true when it was applied. */
    public static boolean setBlendMode(Paint paint, BlendModeCompat blendMode) {
        paint.setBlendMode(blendMode == null ? null : BlendMode.valueOf(blendMode.name()));
        return true;
    }
}
