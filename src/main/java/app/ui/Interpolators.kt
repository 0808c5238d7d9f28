package app.ui

import android.animation.TimeInterpolator

/** The app's animation curves under the name the tools screen uses; the same as [animation.Interpolators]. */
object Interpolators {
    /** The standard curve: fast out, slow in. */
    @JvmField
    val standard: TimeInterpolator = animation.Interpolators.standard
}
