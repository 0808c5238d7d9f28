package app.interpolation

import android.animation.TimeInterpolator

/** The app's animation curves, under the name these callers import (see [animation.Interpolators]). */
object Interpolators {
    /** Starts quickly and settles slowly: the usual curve of the app's views. */
    @JvmField
    val DEFAULT: TimeInterpolator = animation.Interpolators.DEFAULT
}
