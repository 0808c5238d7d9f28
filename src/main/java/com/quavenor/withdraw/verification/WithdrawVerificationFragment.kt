package com.quavenor.withdraw.verification

import android.os.Bundle
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The card check of the payout [ARG_PAYOUT_ID] in the withdrawal flow: the page where the card's
 * document is uploaded ([WithdrawVerificationViewModel]).
 */
class WithdrawVerificationFragment : IQFragment() {
    companion object {
        const val TAG = "WithdrawVerificationFragment"
        const val ARG_PAYOUT_ID = "ARG_PAYOUT_ID"

        /** The check of the payout [payoutId]. */
        @JvmStatic
        fun navEntry(payoutId: Long): NavigatorEntry =
            NavigatorEntry.from(WithdrawVerificationFragment::class.java, Bundle().apply {
                putLong(ARG_PAYOUT_ID, payoutId)
            }, TAG)
    }
}
