package com.quavenor.balance.custom_demo_balance.ui.amount_input

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.callbacks4.SwitchedFunction2
import app.callbacks8.ViewModelAction
import app.functions9.BoundLambdaFunction
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.ui.compose.button.IqButtonState
import router.FragmentRouter
import router.FragmentRouterProvider
import viewmodel.BaseViewModel

/** The model of the screen where the user sets the amount of the practice balance: its button's state. */
class CustomDemoBalanceViewModel : BaseViewModel() {

    val buttonState = MutableLiveData(IqButtonState.DEFAULT)

    /** What the user has typed as the amount. */
    val amountInput = mutableStateOf(AmountInput(""))

    /** What the screen shows: the amount, and whether setting it is under way. */
    val uiState = mutableStateOf(createUiState("", false))

    /** The screen's state for [amount], setting it under way or not ([isLoading]). */
    fun createUiState(amount: String, isLoading: Boolean): UiState = UiState(amount, isLoading)

    /** The amount as typed, a plain number text. */
    data class AmountInput(val amount: String)

    /** The screen's state: the [amount] shown and whether it is being set ([isLoading]). */
    data class UiState(val amount: String, val isLoading: Boolean)

    /** The screen's messages and closing: its [FragmentRouter]'s actions make the commands that the screen runs. */
    val messages: FragmentRouter = FragmentRouterProvider().get()

    /**
     * Sets the practice balance to the amount typed, through the balance service's "change-balance" (the request
     * with which first-commit app.ui.callbacks2.CountriesLiveStreamFactory kind 10 sets a balance's amount): the
     * button shows the request under way (first-commit ViewModelAction kind 10); a refusal is told and keeps the
     * amount (BoundLambdaFunction kind 7, SwitchedFunction2 kind 8); a success closes the screen.
     */
    fun setBalance() {
        val mediator = BalanceMediatorImpl.instance
        addDisposable(mediator.observeListedBalances().firstOrError()
            .flatMapCompletable { mediator.balanceRequests.changeBalance(amountInput.value.amount.toDouble().toInt(), it.first { b -> b.isDemo }.id()) }
            .doOnSubscribe { ViewModelAction(this, 10).invoke(it) }
            .subscribe({ messages.events.postValue(messages.factory.close()) },
                { BoundLambdaFunction(this, 7).invoke(it); SwitchedFunction2(this, 8).invoke(it) }))
    }

    companion object {
        const val TAG = "CustomDemoBalanceViewModel"
    }
}
