package com.quavenor.depositchathint.ui.delegate

import viewmodel.BaseViewModel

/** The model of the hint that offers the support chat on the deposit screen. */
class DepositChatHintDelegateViewModel : BaseViewModel() {

    companion object {
        const val TAG = "DepositChatHintDelegateViewModel"
    }
}
