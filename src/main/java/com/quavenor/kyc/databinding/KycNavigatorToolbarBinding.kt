/*
 * Binds the toolbar's title, search input and action icon by id, and holds the required lookup
 * that the other bindings here use as well.
 */
package com.quavenor.kyc.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.quavenor.kyc.R

/** View binding of kyc_navigator_toolbar.xml: the title, the search input and the action icon. */
class KycNavigatorToolbarBinding(
    override val root: LinearLayout,
    @JvmField val title: TextView,
    @JvmField val input: EditText,
    @JvmField val kycAction: ImageView,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun bind(view: View): KycNavigatorToolbarBinding = KycNavigatorToolbarBinding(
            view as LinearLayout,
            required(view, R.id.title),
            required(view, R.id.input),
            required(view, R.id.kycAction),
        )

        /**
         * Looks the child up with ViewBindings.findChildViewById. A missing view throws
         * NullPointerException naming the id's resource, so a layout that lacks a bound view fails
         * when bind runs.
         */
        internal fun <T : View> required(view: View, id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
