package com.quavenor.deposit.dark.cashout.presentation.viewmodel

/** The log tag of the cashout screens. */
object CashoutLogging {
    const val TAG = "CashoutLogging"
}
