/*
 * Binds the restriction warning layout: bind casts the root to LinearLayout and looks up its
 * message and two buttons by id, and fails at once if one is missing.
 */
package com.quavenor.deposit.complete

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.quavenor.deposit.R

/** View binding of complete_payment_restriction.xml: the warning that a restriction needs verification. */
class CompletePaymentRestrictionBinding(
    private val rootView: LinearLayout,
    val message: TextView,
    val btnAction: TextView,
    val btnCancel: TextView,
) : ViewBinding {

    override val root: LinearLayout
        get() = rootView

    companion object {
        /**
         * Each !! throws a NullPointerException without the resource name when an id is absent,
         * unlike the child lookup of the other bindings.
         */
        @JvmStatic
        fun bind(view: View): CompletePaymentRestrictionBinding = CompletePaymentRestrictionBinding(
            view as LinearLayout,
            view.findViewById<TextView>(R.id.message)!!,
            view.findViewById<TextView>(R.id.btnAction)!!,
            view.findViewById<TextView>(R.id.btnCancel)!!,
        )
    }
}
