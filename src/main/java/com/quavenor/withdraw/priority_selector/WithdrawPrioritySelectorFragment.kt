package com.quavenor.withdraw.priority_selector

import androidx.core.os.bundleOf
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The screen on which the user picks how fast a withdrawal is sent ([WithdrawalPrioritySelectable]);
 * it is opened in the withdrawal flow with the chosen method's processing time under
 * [ARG_PROCESSING_TIME].
 */
class WithdrawPrioritySelectorFragment : IQFragment() {
    companion object {
        const val ARG_PROCESSING_TIME = "ARG_PROCESSING_TIME"

        @JvmStatic
        fun getNavEntry(processingTime: CommonProcessingTime): NavigatorEntry =
            NavigatorEntry.from(WithdrawPrioritySelectorFragment::class.java, bundleOf(ARG_PROCESSING_TIME to processingTime))
    }
}
