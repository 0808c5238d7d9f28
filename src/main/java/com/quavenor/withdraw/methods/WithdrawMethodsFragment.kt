package com.quavenor.withdraw.methods

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.quavenor.R
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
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

    /** The payout method picked from the list, for the flow to go on with. */
    val selectedMethod = MutableLiveData<CommonBaseWithdrawMethod>()

    /** Picks [method], one that has no warning to show first. */
    fun selectMethod(method: CommonBaseWithdrawMethod) {
        selectedMethod.value = method
    }

    companion object
}
