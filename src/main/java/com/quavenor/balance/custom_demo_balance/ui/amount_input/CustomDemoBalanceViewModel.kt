package com.quavenor.balance.custom_demo_balance.ui.amount_input

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.compose.button.IqButtonState
import com.quavenor.core.ui.fragment.IQFragment
import router.DefaultRouterActions
import router.RouterActions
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

    /** The screen's messages to the user. */
    val messages = Messages(DefaultRouterActions())

    /** [factory] makes the command that shows a message; the commands posted to [events] are run by the screen. */
    class Messages(val factory: RouterActions) {
        val events = MutableLiveData<IQFragment.() -> Unit>()
    }

    companion object {
        const val TAG = "CustomDemoBalanceViewModel"
    }
}
