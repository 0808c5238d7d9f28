/*
 * Returns the accessibility-recommended timeout for content flags i, starting from an original
 * timeout of zero.
 */
package androidx.compose.ui.graphics;

import android.view.accessibility.AccessibilityManager;

public final class p_2 {
    public static int a(AccessibilityManager accessibilityManager, int i) {
        return accessibilityManager.getRecommendedTimeoutMillis(0, i);
    }
}
