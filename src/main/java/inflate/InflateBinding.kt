package inflate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates [layoutId] with [parent]'s layout params, unattached, and binds it through the static
 * `bind(View)` of the binding class [T].
 */
inline fun <reified T : ViewBinding> inflateBinding(parent: ViewGroup, layoutId: Int): T {
    val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
}
