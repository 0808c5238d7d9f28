package com.quavenor.deposit.dark.methods

import androidx.lifecycle.ViewModel

/** The view model of the deposit methods screen ([MethodsDarkFragment]). */
class MethodsDarkViewModel : ViewModel() {

    /** The ids of the cards whose unlinking is under way; a card leaves the set when it ends. */
    val pendingCardIds: MutableSet<Long> = mutableSetOf()

    companion object {
        /** The tag of this screen's log lines. */
        const val TAG = "MethodsDarkViewModel"
    }
}
