package com.quavenor.withdraw.navigator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.withdrawnav.WithdrawNavigatorState
import com.quavenor.core.data.mediators.BalanceData

/**
 * The withdrawal flow's own state, kept in [WithdrawNavigatorFragment]'s store: the balance the
 * flow pays out from, the errors its screens hit, and the way back through its screens.
 */
class WithdrawNavigatorViewModel : ViewModel() {

    /** The balance the payout is taken from. */
    val balanceData = MutableLiveData<BalanceData>()

    /** Errors of the flow, for the navigator to show. */
    val errors = ErrorEvents()

    /** Navigation commands, run on the navigator fragment. */
    val router = Router()

    /** Works out the warnings of the payout methods. */
    val alertProvider = MethodAlertProvider()

    /** The flow's current state, once it is built. */
    val stateHolder = StateHolder()

    /** Keeps the state that the flow's screens show. */
    class StateHolder {
        val state = MutableLiveData<WithdrawNavigatorState>()
    }

    class ErrorEvents : MutableLiveData<Throwable>() {
        fun onError(error: Throwable) = postValue(error)
    }

    /** Posts navigation commands for [WithdrawNavigatorFragment] to run; may be called from any thread. */
    class Router : MutableLiveData<(WithdrawNavigatorFragment) -> Unit>() {
        /** Leaves the screen on top, or the flow from its first screen. */
        fun back() = postValue { it.navigateBack() }
    }
}
