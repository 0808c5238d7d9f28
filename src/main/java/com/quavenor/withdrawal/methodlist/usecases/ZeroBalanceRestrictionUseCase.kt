package com.quavenor.withdrawal.methodlist.usecases

import androidx.fragment.app.Fragment
import app.di.CommonRouter
import app.withdrawal.restriction.WithdrawalRestriction
import com.quavenor.core.analytics.entry_source.DepositOpenedSource

/**
 * The restriction of a balance with nothing on it: the user has to deposit before withdrawing.
 * [navigator] opens the deposit.
 */
class ZeroBalanceRestrictionUseCase(val navigator: CommonRouter) {

    /** Withdrawing needs a deposit first; [openDeposit] opens it over the withdrawal screen. */
    class NeedDepositRestriction(val navigator: CommonRouter) : WithdrawalRestriction {

        fun openDeposit(fragment: Fragment) {
            navigator.openDeposit(fragment, DepositOpenedSource.WITHDRAWAL, null)
        }
    }
}
