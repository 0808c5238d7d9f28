/*
 * Keeps a rounded-rectangle clip path for a host view group, sized to the host and driven by a
 * corner radius read from XML attributes or set later. The path is rebuilt through updateClipPath,
 * and setCornerRadius also rebuilds it on a radius change once the host is laid out, then
 * invalidates the host.
 */
package view.corners;

import app.di.StyleAttrs;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RoundedCornerHelper {

    /**
     * One rectangle is shared by every instance as scratch space and is refilled before each use.
     */
    public static final RectF tempRect = new RectF();

    public final ViewGroup host;
    public final Path path;

    public float cornerRadius;

    public RoundedCornerHelper(@NonNull ViewGroup viewGroup, @Nullable AttributeSet attrs) {
        path = new Path();
        host = viewGroup;
        // View groups skip their own drawing by default; this turns it back on.
        host.setWillNotDraw(false);

        if (attrs != null) {
            TypedArray attributes = viewGroup.getContext().obtainStyledAttributes(attrs, StyleAttrs.cornerRadiusAttrs);
            // Index 0 is the first entry of cornerRadiusAttrs; an absent value gives 0, which
            // leaves the path empty.
            cornerRadius = attributes.getDimension(0, 0);
            attributes.recycle();
        }
    }

    // Rebuilds the rounded clip path for the given size; stays empty without a radius.
    public void updateClipPath(int width, int height) {
        path.rewind();
        if (cornerRadius > 0) {
            tempRect.set(0, 0, width, height);
            path.addRoundRect(tempRect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    public void setCornerRadius(float cornerRadius) {
        // An unchanged radius returns early, which avoids a rebuild and a redraw.
        if (this.cornerRadius == cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;

        // Before the first layout the host size is not final, so the path is rebuilt only once the
        // host is laid out; invalidate runs either way.
        if (host.isLaidOut()) {
            updateClipPath(host.getWidth(), host.getHeight());
        }
        host.invalidate();
    }
}
