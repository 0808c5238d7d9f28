/*
 * Sets the system gesture insets on a WindowInsets builder to the given insets.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class v_2 {
    public static void b(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
