/*
 * Sets the display cutout on a WindowInsets builder, replacing any cutout it held before.
 */
package androidx.compose.ui.graphics;

import android.view.DisplayCutout;
import android.view.WindowInsets;

public final class z_2 {
    public static void c(WindowInsets.Builder builder, DisplayCutout displayCutout) {
        builder.setDisplayCutout(displayCutout);
    }
}
