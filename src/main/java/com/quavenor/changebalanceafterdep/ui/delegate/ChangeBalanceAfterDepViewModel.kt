package com.quavenor.changebalanceafterdep.ui.delegate

import androidx.lifecycle.ViewModel

/** Switches the user to the real balance after a deposit; its errors are logged under [TAG]. */
class ChangeBalanceAfterDepViewModel : ViewModel() {

    companion object {
        val TAG: String = ChangeBalanceAfterDepViewModel::class.java.simpleName
    }

    /** The balance shown, read from the user's balances. */
    val balanceHolder = depositbalance.BalanceHolder(balancedata.BalanceRepository())
}
