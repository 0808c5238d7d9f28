/*
 * Creates a WindowInsets builder that starts from the values of existing insets.
 */
package androidx.compose.ui.graphics;

import android.view.WindowInsets;

public final class A_2 {
    public static WindowInsets.Builder c(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }
}
