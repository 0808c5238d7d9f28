/*
 * Builds RGB transfer function parameters from coefficients a to f and gamma, passed through in
 * that order.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

public final class v0_2 {
    public static ColorSpace.Rgb.TransferParameters a(double a, double b, double c, double d, double e, double f, double gamma) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma);
    }
}
