package com.quavenor.deposit.dark.success

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.CoreServices
import viewmodel.BaseViewModel

/**
 * The model of the screen after a successful deposit ([DepositSuccessFragment]): the amount paid
 * in and the bonus it brought, as shown, and the rating the user gave the deposit ([feedback],
 * null until one is given), which the feedback dialog opens at.
 */
class DepositSuccessViewModel : BaseViewModel() {

    val depositAmountData = MutableLiveData<String>()

    val bonusAmountData = MutableLiveData<String>()

    val feedback = MutableLiveData<Int?>()

    val analytics = Analytics()

    /** The screen's analytics events. */
    class Analytics {
        /** The deposit brought a bonus, which the screen shows. */
        fun trackBonus() {
            CoreServices.analytics().trackEvent("deposit-success_bonus")
        }
    }
}
