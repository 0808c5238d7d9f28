package com.quavenor.portfolio.hor

import androidx.lifecycle.MutableLiveData
import portfolio.support.PortfolioState
import viewmodel.BaseViewModel

/** The portfolio screen's view model; the subscriptions it is handed end when it is cleared. */
class PortfolioViewModel : BaseViewModel() {

    /** The portfolio's state as the screen shows it. */
    val portfolioState = MutableLiveData<PortfolioState>()

    companion object {
        const val TAG = "PortfolioViewModel"
    }
}
