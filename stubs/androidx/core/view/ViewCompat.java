// Stand-in for androidx.core:core's ViewCompat (not served here).
package androidx.core.view;

import android.view.View;

/** View helpers that work the same on each API level. */
public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }
}
