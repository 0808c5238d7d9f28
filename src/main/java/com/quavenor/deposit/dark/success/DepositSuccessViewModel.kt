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

    /** How long the deposit's method takes to credit the money, as the screen shows it. */
    val processingTime = MutableLiveData<com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5>()

    val analytics = Analytics()

    /** Where the screen's navigations go; the screen runs each one on the deposit flow's router. */
    val router = Router()

    /** Keeps the last navigation asked for ([navigations]) until the screen runs it. */
    class Router {
        val navigations = MutableLiveData<Function1<Any?, Any?>>()

        fun navigate(navigation: Function1<Any?, Any?>) {
            navigations.postValue(navigation)
        }
    }

    /** The screen's analytics events. */
    class Analytics {
        /** The deposit brought a bonus, which the screen shows. */
        fun trackBonus() {
            CoreServices.analytics().trackEvent("deposit-success_bonus")
        }
    }
}
