package ext

import android.view.View
import androidx.viewbinding.ViewBinding

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shows the view when [visible], otherwise takes it out of the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    if (visible) show() else hide()
}

/** The color [colorRes] in the theme of the binding's views. */
fun ViewBinding.getColor(colorRes: Int): Int = root.context.getColor(colorRes)
