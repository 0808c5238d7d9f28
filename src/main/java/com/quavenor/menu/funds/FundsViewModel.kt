package com.quavenor.menu.funds

import viewmodel.BaseViewModel

/** The funds screen of the menu: the user's balances and their transactions. */
class FundsViewModel : BaseViewModel() {

    companion object {
        const val TAG = "FundsViewModel"

        /** This companion, as a static field for the Java callers that read `FundsViewModel.companion`. */
        @JvmField
        val companion: Companion = this
    }
}
