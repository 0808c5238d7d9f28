package bindings

import android.app.Activity
import android.view.ViewGroup

/** Something whose view binding is inflated into a container of its [host]. */
interface ViewBindingHolder {
    val host: Host

    /** A screen part that lays bindings out: its [activity] and the container it puts them in. */
    interface Host {
        val activity: Activity

        /** The view group that this host's bindings are laid out in; null before it has a view. */
        fun containerView(): ViewGroup?
    }
}
