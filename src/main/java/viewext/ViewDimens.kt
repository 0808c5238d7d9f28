package viewext

import android.view.View

/** The dimension [res] in pixels, as [view]'s resources give it. */
fun dimen(res: Int, view: View): Float = view.resources.getDimension(res)

/** Shows this view when [visible], hides it (gone) otherwise. */
fun View.toggleVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
