/*
 * Wraps a Drawable's alpha as an android.util.Property for animators; get and set pass straight to
 * getAlpha and setAlpha.
 */
package animation;

import android.graphics.drawable.Drawable;
import android.util.Property;

/** Animatable properties of a {@link Drawable}. */
public final class DrawableProperties {
    /** The drawable's alpha, 0 to 255. */
    public static final Property<Drawable, Integer> alpha = new Property<Drawable, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(Drawable drawable) {
            return drawable.getAlpha();
        }

        @Override
        public void set(Drawable drawable, Integer value) {
            // The Integer is unboxed on this call, so a null value throws.
            drawable.setAlpha(value);
        }
    };

    private DrawableProperties() {
    }
}
