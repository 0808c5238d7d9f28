package com.quavenor.withdraw

import androidx.core.os.bundleOf
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * Tells why a payout method can't be used now (a limit reached, a check still asked); it is
 * opened in the withdrawal flow with its [MethodWarningArgs] under the "ARGS" key.
 */
class WithdrawLimitReasonDialog : IQFragment() {
    companion object {
        fun navEntry(args: MethodWarningArgs): NavigatorEntry =
            NavigatorEntry.from(WithdrawLimitReasonDialog::class.java, bundleOf("ARGS" to args))
    }
}
