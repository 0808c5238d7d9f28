package animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/** The app's animation curves. */
public final class Interpolators {
    /** Starts quickly and settles slowly: the usual curve of the app's screens and views. */
    public static final TimeInterpolator DEFAULT = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    /** The same curve as {@link #DEFAULT}, for the views that name it so. */
    public static final TimeInterpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

    /** Even speed between a shake's keyframes. */
    public static final TimeInterpolator shake = new LinearInterpolator();

    /** Eases in and out of each half of a pulse. */
    public static final TimeInterpolator pulse = new AccelerateDecelerateInterpolator();

    private Interpolators() {
    }
}
