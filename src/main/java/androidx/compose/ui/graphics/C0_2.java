/*
 * Builds a ScrollCaptureTarget from a view, a rectangle, a point and the callback that serves
 * capture requests, passed through unchanged in that order.
 */
package androidx.compose.ui.graphics;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public final class C0_2 {
    public static ScrollCaptureTarget c(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }
}
