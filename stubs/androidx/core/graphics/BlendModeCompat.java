// Stand-in for androidx.core:core's BlendModeCompat and PaintCompat (not served here), which Lottie uses.
package androidx.core.graphics;

/** The blend modes of android.graphics.BlendMode, by the same names. */
public enum BlendModeCompat {
    CLEAR, SRC, DST, SRC_OVER, DST_OVER, SRC_IN, DST_IN, SRC_OUT, DST_OUT, SRC_ATOP, DST_ATOP, XOR, PLUS, MODULATE,
    SCREEN, OVERLAY, DARKEN, LIGHTEN, COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT, DIFFERENCE, EXCLUSION, MULTIPLY,
    HUE, SATURATION, COLOR, LUMINOSITY
}
