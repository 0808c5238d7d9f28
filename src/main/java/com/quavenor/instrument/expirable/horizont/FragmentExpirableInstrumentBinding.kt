/*
 * Binds the expirable instrument fragment's root LinearLayout to its profit group and strike view.
 * Both are looked up once when bind runs. A missing view stops binding with an exception instead
 * of leaving a null field.
 */
package com.quavenor.instrument.expirable.horizont

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.quavenor.R

/** View binding of fragment_expirable_instrument.xml. */
class FragmentExpirableInstrumentBinding(
    private val rootView: LinearLayout,
    val profitGroup: View,
    val strikeView: View,
) : ViewBinding {

    override val root: LinearLayout
        get() = rootView

    companion object {
        /**
         * This looks up a required child by id. It throws NullPointerException with the resource
         * name when no view under this one has that id.
         */
        private fun <T : View> View.child(id: Int): T =
            findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        /**
         * Both children are required. The root cast fails with ClassCastException if the layout's
         * root isn't a LinearLayout.
         */
        @JvmStatic
        fun bind(view: View): FragmentExpirableInstrumentBinding = FragmentExpirableInstrumentBinding(
            view as LinearLayout,
            view.child(R.id.profitGroup),
            view.child(R.id.strikeView),
        )
    }
}
