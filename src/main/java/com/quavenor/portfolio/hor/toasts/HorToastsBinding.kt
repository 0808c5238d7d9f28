/*
 * Binds the toasts layout: inflate creates it and hands it to bind, which casts the root and looks
 * up the container frame by id.
 */
package com.quavenor.portfolio.hor.toasts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of fragment_hor_toasts.xml: the frame the toasts' views are put in. */
class HorToastsBinding(
    override val root: FrameLayout,
    val container: FrameLayout,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HorToastsBinding {
            // Inflated unattached so the returned view is the layout's own root; it is added to a
            // non-null parent afterwards when asked.
            val root = inflater.inflate(R.layout.fragment_hor_toasts, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): HorToastsBinding = HorToastsBinding(
            view as FrameLayout,
            view.requireViewById<FrameLayout>(R.id.container),
        )
    }
}
