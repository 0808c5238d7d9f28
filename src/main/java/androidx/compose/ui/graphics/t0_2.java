/*
 * Returns the largest value the first component of the color space can take.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class t0_2 {
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }
}
