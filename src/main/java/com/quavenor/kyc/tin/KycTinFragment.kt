package com.quavenor.kyc.tin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavenor.core.ui.fragment.IQFragment
import databinding.KycTinFragmentBinding

/** The tax number (TIN) step of the identity check. */
class KycTinFragment : IQFragment() {

    lateinit var binding: KycTinFragmentBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = KycTinFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
}
