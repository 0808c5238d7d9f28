package com.quavenor.withdraw.methods

import android.os.Bundle
import android.view.View
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import databinding.WithdrawMethodsFragmentBinding

/**
 * The withdrawal screen with the list of payout methods; its arguments say whether the limits are
 * shown ("ARG_SHOW_LIMITS") and whether a short list is centred ("ARG_ALIGN_TO_CENTER_IF_FEW").
 */
class WithdrawMethodsFragment : IQFragment(R.layout.withdraw_methods_fragment) {

    /** The screen's views; bound once the view is made. */
    lateinit var binding: WithdrawMethodsFragmentBinding
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = WithdrawMethodsFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
