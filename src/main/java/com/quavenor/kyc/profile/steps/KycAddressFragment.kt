package com.quavenor.kyc.profile.steps

import android.os.Bundle
import android.view.View
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.databinding.KycAddressFragmentBinding

/** The address step of the identity check; the state the user picks is shown in [binding]'s state field. */
class KycAddressFragment : IQFragment(R.layout.kyc_address_fragment) {

    lateinit var binding: KycAddressFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = KycAddressFragmentBinding.bind(view)
    }
}
