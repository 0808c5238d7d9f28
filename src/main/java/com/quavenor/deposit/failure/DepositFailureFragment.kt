package com.quavenor.deposit.failure

import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen of the deposit flow that says a payment failed. */
class DepositFailureFragment : IQFragment() {

    /** The screen's view model, one per fragment. */
    fun getViewModel(): DepositFailureViewModel =
        ViewModelProvider(this).get(DepositFailureViewModel::class.java)

    companion object {
        @JvmField
        val TAG: String = DepositFailureFragment::class.java.name

        /** Opens the failure screen in the deposit flow. */
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(DepositFailureFragment::class.java, null, TAG)
    }
}
