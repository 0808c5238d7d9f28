package com.quavenor.deposit.payment_process

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The deposit flow's screen while a payment is processed. */
class DepositPaymentProcessFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositPaymentProcessFragment::class.java.name

        @JvmStatic
        val navigationEntry: NavigatorEntry
            get() = NavigatorEntry.from(DepositPaymentProcessFragment::class.java, null, TAG)
    }
}
