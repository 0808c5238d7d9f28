package viewutils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Inflates [layoutId] into a new view with this group's layout params, unattached, and binds it
 * through the static `bind(View)` of the binding class [T].
 */
inline fun <reified T : ViewBinding> ViewGroup.inflateBinding(layoutId: Int): T {
    val view = LayoutInflater.from(context).inflate(layoutId, this, false)
    return T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T
}
