/*
 * Binds the address screen's root and its state field: bind casts the view to LinearLayout and
 * looks up both children by id through KycNavigatorToolbarBinding.required, which throws when
 * either is missing.
 */
package com.quavenor.kyc.databinding

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.R

/** View binding of kyc_address_fragment.xml: the state (region) field of the address and its layout. */
class KycAddressFragmentBinding(
    override val root: LinearLayout,
    @JvmField val stateInputLayout: TextInputLayout,
    @JvmField val stateInput: EditText,
) : ViewBinding {

    companion object {
        /**
         * A root of any other view type fails the cast here.
         */
        @JvmStatic
        fun bind(view: View): KycAddressFragmentBinding = KycAddressFragmentBinding(
            view as LinearLayout,
            KycNavigatorToolbarBinding.required(view, R.id.stateInputLayout),
            KycNavigatorToolbarBinding.required(view, R.id.stateInput),
        )
    }
}
