package com.quavenor.kyc.document.dvs.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.layout.bindings.DvsFormBinding
import com.quavenor.core.ui.fragment.IQFragment

/** The identity document form (DVS): the questions about the user's document, drawn from dvs_form. */
class DVSFormFragment : IQFragment() {

    private var viewBinding: DvsFormBinding? = null

    val binding: DvsFormBinding
        get() = viewBinding ?: throw IllegalStateException("DVSFormFragment has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = DvsFormBinding.inflate(inflater, container, false)
        viewBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
