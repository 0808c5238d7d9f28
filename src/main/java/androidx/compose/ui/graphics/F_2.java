/*
 * Registers fragment lifecycle callbacks with the recursive flag set, so they also fire for nested
 * child fragments.
 */
package androidx.compose.ui.graphics;

import android.app.FragmentManager;

public final class F_2 {
    public static void d(FragmentManager fragmentManager, FragmentManager.FragmentLifecycleCallbacks callbacks) {
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
    }
}
