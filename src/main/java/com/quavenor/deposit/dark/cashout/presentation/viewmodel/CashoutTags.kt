package com.quavenor.deposit.dark.cashout.presentation.viewmodel

/** The log tags of the cashout screens. */
object CashoutTags {
    const val TAG = "CashoutTags"
}
