package com.quavenor.deposit.dark.cashout.presentation.viewmodel

/** The log tag of the cash-out screens, the same as [CashoutConstants.TAG]. */
object CashoutLogTag {
    const val TAG = CashoutConstants.TAG
}
