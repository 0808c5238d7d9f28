package com.quavenor.deposit.crypto.perform

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The crypto deposit screen of the deposit flow, where a crypto payment is made; it can send the
 * user to the identity check first ([com.quavenor.deposit.navigator.DepositNavigatorFragment.showKycBeforeDep]).
 */
class DepositCryptoFragment : IQFragment() {
    companion object {
        @JvmField
        val TAG: String = DepositCryptoFragment::class.java.name
    }
}
