package com.quavenor.cashback.ui.indicator

import androidx.lifecycle.ViewModel
import cashback.CashbackState
import cashbackrouter.CashbackRouterImpl

/** The model of the cashback indicator in the trade room. */
class CashbackIndicatorViewModel(
    val analytics: CashbackIndicatorAnalytics = CashbackIndicatorAnalytics(),
    val navigation: CashbackIndicatorNavigation = CashbackIndicatorNavigation(CashbackRouterImpl()),
) : ViewModel() {

    /** The cashback state that the indicator shows; null until one is known. */
    var cashbackState: CashbackState? = null

    companion object {
        const val TAG = "CashbackIndicatorViewModel"
    }
}
