/*
 * Binds the views of toast_container.xml: inflate makes the layout and passes its root to bind,
 * which casts the root to FrameLayout and finds both children by id, throwing if either is
 * missing.
 */
package com.quavenor.toasts.container

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of toast_container.xml: the toasts' frame and the veil drawn under them. */
class ToastContainerBinding(
    override val root: FrameLayout,
    val toastContainer: FrameLayout,
    val toastVeil: View,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ToastContainerBinding {
            // Passing false makes inflate return the layout's own root rather than the parent, so
            // bind gets the right view; attaching is done on the next line.
            val root = inflater.inflate(R.layout.toast_container, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ToastContainerBinding = ToastContainerBinding(
            view as FrameLayout,
            view.requireViewById<FrameLayout>(R.id.toastContainer),
            view.requireViewById<View>(R.id.toastVeil),
        )
    }
}
