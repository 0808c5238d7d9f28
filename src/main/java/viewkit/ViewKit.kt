package viewkit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Shows the view, or hides it so that it takes no room. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Sets the view's activated state, which its background draws as highlighted. */
fun View.applyState(activated: Boolean) {
    isActivated = activated
}

/** Inflates [layoutRes] with this group's layout params, without attaching it. */
fun ViewGroup.inflate(layoutRes: Int): View = LayoutInflater.from(context).inflate(layoutRes, this, false)
