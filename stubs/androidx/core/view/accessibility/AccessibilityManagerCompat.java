// Stand-in for androidx.core:core's AccessibilityManagerCompat (not served here).
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityManager;

/** Accessibility manager helpers. */
public final class AccessibilityManagerCompat {
    private AccessibilityManagerCompat() {
    }

    /** Told when touch exploration is turned on or off. */
    public interface TouchExplorationStateChangeListener {
        void onTouchExplorationStateChanged(boolean enabled);
    }

    public static boolean addTouchExplorationStateChangeListener(AccessibilityManager manager, TouchExplorationStateChangeListener listener) {
        return manager.addTouchExplorationStateChangeListener(new Wrapper(listener));
    }

    public static boolean removeTouchExplorationStateChangeListener(AccessibilityManager manager, TouchExplorationStateChangeListener listener) {
        return manager.removeTouchExplorationStateChangeListener(new Wrapper(listener));
    }

    private static final class Wrapper implements AccessibilityManager.TouchExplorationStateChangeListener {
        final TouchExplorationStateChangeListener listener;

        Wrapper(TouchExplorationStateChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTouchExplorationStateChanged(boolean enabled) {
            listener.onTouchExplorationStateChanged(enabled);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Wrapper && ((Wrapper) o).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }
}
