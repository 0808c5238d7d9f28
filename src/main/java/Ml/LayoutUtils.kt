package Ml

import android.graphics.Rect
import android.view.View

/**
 * Helpers about where views are laid out: the shrunk name (package Ml is app.util, as the tag "Ml.u"
 * of app.util.KeyboardUtils shows) of [app.util.LayoutUtils], which does the work.
 */
object LayoutUtils {

    /** Where [view] is in its window ([app.util.LayoutUtils.getLocationRect]); an empty rectangle when there is no view. */
    @JvmStatic
    fun rectOf(view: View?): Rect = app.util.LayoutUtils.getLocationRect(view)
}
