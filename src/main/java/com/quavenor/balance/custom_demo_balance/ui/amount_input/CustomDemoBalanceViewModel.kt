package com.quavenor.balance.custom_demo_balance.ui.amount_input

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.ui.compose.button.IqButtonState
import com.quavenor.core.ui.fragment.IQFragment
import router.DefaultRouterActions
import router.RouterActions
import viewmodel.BaseViewModel

/** The model of the screen where the user sets the amount of the practice balance: its button's state. */
class CustomDemoBalanceViewModel : BaseViewModel() {

    val buttonState = MutableLiveData(IqButtonState.DEFAULT)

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
