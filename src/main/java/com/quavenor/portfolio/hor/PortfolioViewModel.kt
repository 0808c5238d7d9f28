package com.quavenor.portfolio.hor

import viewmodel.BaseViewModel

/** The portfolio screen's view model; the subscriptions it is handed end when it is cleared. */
class PortfolioViewModel : BaseViewModel() {

    companion object {
        const val TAG = "PortfolioViewModel"
    }
}
