package Ml

import android.graphics.Rect
import android.view.View

/** Helpers about where views are laid out. */
object LayoutUtils {

    /** Where [view] is on the screen; an empty rectangle when there is no view. */
    @JvmStatic
    fun rectOf(view: View?): Rect {
        if (view == null) return Rect()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
