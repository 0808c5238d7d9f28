package com.quavenor.depositchathint.ui.hint

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The hint that offers the support chat to a user on the deposit screens. */
class DepositChatHintFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositChatHintFragment::class.java.name

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(DepositChatHintFragment::class.java, null, TAG)
    }
}
