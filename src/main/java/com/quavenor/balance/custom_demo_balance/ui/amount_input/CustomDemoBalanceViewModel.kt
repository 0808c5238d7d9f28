package com.quavenor.balance.custom_demo_balance.ui.amount_input

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.compose.button.IqButtonState
import viewmodel.BaseViewModel

/** The model of the screen where the user sets the amount of the practice balance: its button's state. */
class CustomDemoBalanceViewModel : BaseViewModel() {

    val buttonState = MutableLiveData(IqButtonState.DEFAULT)

    companion object {
        const val TAG = "CustomDemoBalanceViewModel"
    }
}
