package uikit

import android.view.View
import androidx.viewbinding.ViewBinding

/** The dimension [dimenRes] of the binding's resources, in whole pixels. */
fun ViewBinding.getDimensionPx(dimenRes: Int): Int = root.resources.getDimensionPixelSize(dimenRes)

/** The string [stringRes] of the binding's resources. */
fun ViewBinding.getString(stringRes: Int): String = root.resources.getString(stringRes)

/** Shows this view when [visible], else hides it (gone). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
