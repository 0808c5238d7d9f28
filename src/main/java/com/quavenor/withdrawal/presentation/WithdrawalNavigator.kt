package com.quavenor.withdrawal.presentation

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.withdrawal.common.WithdrawActivity

/** Opens the withdrawal screens from the fragment that asks for them. */
interface WithdrawalNavigator {
    /** Opens, from [fragment], the screen of the withdrawal request [requestId]. */
    fun open(fragment: IQFragment, requestId: Long)

    /** Opens a withdrawal request on the withdrawal screen of that one payout ([WithdrawActivity.startWithdrawalVerification]). */
    object Default : WithdrawalNavigator {
        override fun open(fragment: IQFragment, requestId: Long) =
            WithdrawActivity.startWithdrawalVerification(fragment.requireContext(), requestId)
    }
}
