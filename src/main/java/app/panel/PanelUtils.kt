package app.panel

import android.view.View

/** Shows and hides the collapsible parts of the trade room's right panels. */
object PanelUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
