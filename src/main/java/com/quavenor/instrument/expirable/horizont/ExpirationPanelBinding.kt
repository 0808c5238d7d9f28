/*
 * Wraps an inflated expiration panel layout whose root must be a LinearLayout and exposes its plus
 * and minus group. bind builds it and stops at once when the group is absent from the layout.
 */
package com.quavenor.instrument.expirable.horizont

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of expiration_panel.xml: the expiration block with its plus and minus buttons ([plusMinusGroup]). */
class ExpirationPanelBinding(
    private val rootView: LinearLayout,
    val plusMinusGroup: View,
) : ViewBinding {

    /**
     * This is the same LinearLayout that bind received, not a copy.
     */
    override val root: LinearLayout
        get() = rootView

    companion object {
        /**
         * bind throws ClassCastException if the root isn't a LinearLayout, and
         * NullPointerException naming the id when plusMinusGroup is missing.
         */
        @JvmStatic
        fun bind(view: View): ExpirationPanelBinding = ExpirationPanelBinding(
            view as LinearLayout,
            view.findViewById(R.id.plusMinusGroup)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.plusMinusGroup)),
        )
    }
}
