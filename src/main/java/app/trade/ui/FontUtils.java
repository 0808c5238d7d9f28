/*
 * Provides a check that a parallelism argument is positive, and a loader that maps a weight code
 * to a bundled font resource. If loading that resource throws, the loader falls back to a matching
 * system font family and style.
 */
package app.trade.ui;

import logging.Logger;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import text.StringConcat;

public final class FontUtils {

    public static final void checkParallelism(int parallelism) {
        // Zero and negative values are rejected with IllegalArgumentException; 1 is the smallest
        // accepted level.
        if (parallelism < 1) {
            String message = StringConcat.append(parallelism, "Expected positive parallelism level, but got ");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static Typeface loadFont(Context context, int fontWeight) {

        // This resource id is used for weight 0 and for any code outside 1 to 3, because the
        // second switch leaves it unchanged for those codes.
        int fontRes = 2131296262;
        String baseFontString;
        int fontStyle = Typeface.NORMAL;

        // Chooses the fallback family and style. For example, weight 2 gives "sans-serif-bold"
        // with BOLD, and an unknown code such as 7 gives "sans-serif" with NORMAL.
        switch (fontWeight) {
            case 0:
            default:
                baseFontString = "sans-serif";
                break;
            case 1:
                baseFontString = "sans-serif-medium";
                break;
            case 2:
                baseFontString = "sans-serif-bold";
                fontStyle = Typeface.BOLD;
                break;
            case 3:
                baseFontString = "sans-serif-italic";
                fontStyle = Typeface.ITALIC;
                break;
        }

        switch (fontWeight) {
            case 1:
                fontRes = 2131296261;
                break;
            case 2:
                fontRes = 2131296257;
                break;
            case 3:
                fontRes = 2131296259;
                break;
        }

        try {
            return ResourcesCompat.getFont(context, fontRes);
        } catch (Exception e) {
            // Falls back to a system font when the bundled one cannot be loaded
            Logger.warn("Unable to load typeface for identifier: " + fontWeight);
            return Typeface.create(baseFontString, fontStyle);
        }
    }
}
