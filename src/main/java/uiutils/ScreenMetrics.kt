package uiutils

import android.content.Context

/** Sizes of the device's screen, in pixels. */
object ScreenMetrics {
    /** [axis] [WIDTH]: the screen's width. */
    const val WIDTH = 1

    /** [axis] [HEIGHT]: the screen's height. */
    const val HEIGHT = 2

    /** The screen's size along [axis] ([WIDTH] or [HEIGHT]), in pixels. */
    @JvmStatic
    fun screenSize(context: Context, axis: Int): Int {
        val metrics = context.resources.displayMetrics
        return if (axis == WIDTH) metrics.widthPixels else metrics.heightPixels
    }
}
