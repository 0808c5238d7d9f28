package ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Makes [view] visible. */
fun show(view: View) {
    view.visibility = View.VISIBLE
}

/** Removes [view] from the layout. */
fun hide(view: View) {
    view.visibility = View.GONE
}

/** Makes this view visible. */
fun View.showViews() {
    visibility = View.VISIBLE
}

/** Removes this view from the layout. */
fun View.hideViews() {
    visibility = View.GONE
}

/** Hides [view] but keeps its place in the layout. */
fun invisible(view: View) {
    view.visibility = View.INVISIBLE
}

/** The activity [fragment] is attached to; throws when it is not attached. */
fun requireHostActivity(fragment: Fragment): FragmentActivity = fragment.requireActivity()
