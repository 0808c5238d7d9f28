package hostutils

import android.app.Activity
import bindings.ViewBindingHolder

/** What the binding hosts ([ViewBindingHolder.Host]) are asked for by the dispatch callbacks. */
object HostExtensions {
    /** The activity that [host]'s views belong to. */
    @JvmStatic
    fun activityOf(host: ViewBindingHolder.Host): Activity = host.activity
}
