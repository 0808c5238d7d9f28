package app.views

import android.view.View

/** Shows and hides views; a null view is left alone. */
object ViewUtils {
    @JvmStatic fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
