/*
 * Creates a WindowInsets builder that starts from no existing insets.
 */
package androidx.compose.ui.graphics;

import android.view.WindowInsets;

public final class B_2 {
    public static WindowInsets.Builder a() {
        return new WindowInsets.Builder();
    }
}
