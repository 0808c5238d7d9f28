package com.quavenor.deposit.dark.methods

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.methods.CancellableWithdrawalItem

/** The view model of the deposit methods screen ([MethodsDarkFragment]). */
class MethodsDarkViewModel : ViewModel() {

    /** The ids of the cards whose unlinking is under way; a card leaves the set when it ends. */
    val pendingCardIds: MutableSet<Long> = mutableSetOf()

    /** The ids of the withdrawals whose cancelling is under way. */
    val cancellingWithdrawalIds: MutableSet<Long> = mutableSetOf()

    /** Marks [item] as being cancelled, or no longer so. */
    fun setCancelling(item: CancellableWithdrawalItem, cancelling: Boolean) {
        if (cancelling) cancellingWithdrawalIds.add(item.id) else cancellingWithdrawalIds.remove(item.id)
    }

    companion object {
        /** The tag of this screen's log lines. */
        const val TAG = "MethodsDarkViewModel"
    }
}
