package app.lambda

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** Helpers for views. */
object Views {
    /** Shows the view when [visible], otherwise takes it out of the layout. */
    @JvmStatic fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Takes the view out of the layout. */
    @JvmStatic fun hide(view: View) = setVisible(view, false)
}

/** Sets texts on chart and banner views. */
object ChartUpdateHelper {
    @JvmStatic fun applyText(view: TextView, text: CharSequence?) {
        view.text = text
    }
}

/** The size in pixels of the dimension [dimenRes], from this binding's resources. */
fun ViewBinding.dimenPx(dimenRes: Int): Int = root.resources.getDimensionPixelSize(dimenRes)

/** Runs [action] on each direct child of this group, in order. */
inline fun ViewGroup.forEachChild(action: (View) -> Unit) {
    for (i in 0 until childCount) action(getChildAt(i))
}
