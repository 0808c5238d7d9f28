package com.quavenor.deposit.dark.cashout.presentation.viewmodel

/** The constants of the cash-out screens. */
object CashoutConstants {
    /** The log tag of the cash-out screens. */
    const val TAG = "Cashout"
}
