/*
 * Makes three view-related platform calls: building a blend-mode color filter, opting a view out
 * of forced dark theming, and saving style attribute data for inspection.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class O_2 {
    public static android.graphics.BlendModeColorFilter a(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }

    public static void b(View view) {
        // With false, the system does not automatically darken this view when force dark is on.
        view.setForceDarkAllowed(false);
    }

    public static void c(CoordinatorLayout coordinatorLayout, Context context, int[] viewAttributes, AttributeSet attributeSet, TypedArray styleAttributes, int defStyleRes) {
        // The default style attribute is passed as 0, so only defStyleRes can name a default
        // style.
        coordinatorLayout.saveAttributeDataForStyleable(context, viewAttributes, attributeSet, styleAttributes, 0, defStyleRes);
    }
}
