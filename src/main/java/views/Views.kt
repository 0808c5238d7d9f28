package views

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Resource reads and visibility of a view, in its own context. */
fun View.getColor(@ColorRes res: Int): Int = context.getColor(res)

fun View.getDimenPixelSize(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)

fun View.getDrawable(@DrawableRes res: Int): Drawable? = context.getDrawable(res)

fun View.getText(@StringRes res: Int): CharSequence = context.getText(res)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view faded (half opaque), as a control that can't be used now. */
fun View.dim() {
    alpha = 0.5f
}

/** Shows the view fully opaque again, after [dim]. */
fun View.restore() {
    alpha = 1f
}
