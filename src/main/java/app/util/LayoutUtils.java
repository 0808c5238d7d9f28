/*
 * View geometry and layout-transition helpers. They resolve a color resource with the app context,
 * read a view's position in its window as a point or rectangle, and build LayoutTransitions whose
 * delays and staggers are all zero.
 */
package app.util;

import android.animation.LayoutTransition;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.quavenor.core.CoreServices;

public final class LayoutUtils {
    @ColorInt
    public static int getColorCompat(@ColorRes int res) {
        // Uses the context from CoreServices, so callers need no context of their own. Resolution
        // follows that context's configuration.
        return ContextCompat.getColor(CoreServices.getContext(), res);
    }

    public static Point getLocationPoint(View view) {
        Point point = new Point();
        // A null view gives a Point at (0, 0) instead of throwing.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            point.set(location[0], location[1]);
        }

        return point;
    }

    public static Rect getLocationRect(View view) {
        Rect rect = new Rect();
        // A null view gives an empty Rect. For example, a view at (10, 20) sized 100 by 50 gives
        // left 10, top 20, right 110 and bottom 70.
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = view.getWidth() + left;
            int bottomBase = location[1];
            rect.set(left, top, right, view.getHeight() + bottomBase);
        }

        return rect;
    }

    /**
     * Types 0 to 4 are LayoutTransition's CHANGE_APPEARING, CHANGE_DISAPPEARING, APPEARING,
     * DISAPPEARING and CHANGING. With every delay and stagger at zero, all animations start
     * together and at once instead of one after another.
     */
    public static LayoutTransition createSimpleTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setStartDelay(2, 0L);
        transition.setStartDelay(0, 0L);
        transition.setStartDelay(1, 0L);
        transition.setStartDelay(3, 0L);
        transition.setStagger(2, 0L);
        transition.setStagger(0, 0L);
        transition.setStagger(1, 0L);
        transition.setStagger(3, 0L);
        transition.setStagger(4, 0L);
        transition.setStartDelay(4, 0L);
        return transition;
    }

    public static LayoutTransition createAnimatingTransition() {
        // Built on createSimpleTransition, so its zero delays and staggers also apply to the
        // changing animation.
        LayoutTransition transition = createSimpleTransition();
        // CHANGING is off by default; this adds animation of
        // in-place size changes.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        return transition;
    }
}
