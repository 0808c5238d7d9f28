package com.quavenor.depositchathint.ui.delegate

import com.quavenor.depositchathint.data.DepositChatHintRepository
import viewmodel.BaseViewModel

/** The model of the hint that offers the support chat on the deposit screen. */
class DepositChatHintDelegateViewModel : BaseViewModel() {

    /** Where the hint is asked for. */
    val hintRepository = DepositChatHintRepository()

    companion object {
        const val TAG = "DepositChatHintDelegateViewModel"
    }
}
