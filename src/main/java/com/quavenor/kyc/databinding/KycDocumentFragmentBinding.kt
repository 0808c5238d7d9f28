package com.quavenor.kyc.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.viewbinding.ViewBinding
import com.quavenor.kyc.R
import com.quavenor.kyc.databinding.KycNavigatorToolbarBinding.Companion.required

/** View binding of kyc_document_fragment.xml; its buttons are found by their tags. */
class KycDocumentFragmentBinding(
    override val root: ScrollView,
    /** The list of the kinds of proof of address to pick from. */
    @JvmField val kycDocumentPoaTypes: LinearLayout,
    /** The step's document, once the server lists one. */
    @JvmField val kycDocument: Button,
    /** Opens the upload of the step's document. */
    @JvmField val kycDocumentUpload: Button,
    /** Leaves the step for later. */
    @JvmField val kycDocumentAttachLater: Button,
    /** Opens the documents sent earlier for the step's kind of proof. */
    @JvmField val kycDocumentsHistory: Button,
) : ViewBinding {

    companion object {
        @JvmStatic
        fun bind(view: View): KycDocumentFragmentBinding = KycDocumentFragmentBinding(
            view as ScrollView,
            required(view, R.id.kycDocumentPoaTypes),
            view.findViewWithTag("kycDocument"),
            view.findViewWithTag("kycDocumentUpload"),
            view.findViewWithTag("kycDocumentAttachLater"),
            view.findViewWithTag("kycDocumentsHistory"),
        )
    }
}
