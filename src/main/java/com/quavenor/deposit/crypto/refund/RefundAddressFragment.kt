package com.quavenor.deposit.crypto.refund

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The crypto deposit screen where the user gives the wallet address that a refund goes to; its
 * arguments may hold the address given before ("ARG_PREVIOUS_REFUND_WALLET").
 */
class RefundAddressFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = RefundAddressFragment::class.java.name
    }
}
