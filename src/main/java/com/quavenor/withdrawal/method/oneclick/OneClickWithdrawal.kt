package com.quavenor.withdrawal.method.oneclick

/** A one-click withdrawal; performing its [action] makes the withdrawal. */
class OneClickWithdrawal(val action: Action) {

    /** What makes the withdrawal. */
    fun interface Action {
        fun perform()
    }
}
