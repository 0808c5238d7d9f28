package com.quavenor.deposit.methods

/** A withdrawal on the deposit methods screen that the user can still cancel, by its [id]. */
interface CancellableWithdrawalItem {
    val id: Long
}
