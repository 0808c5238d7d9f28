package com.quavenor.cashback.ui.indicator_tooltip

import androidx.lifecycle.ViewModel

/** The model of the tooltip under the cashback indicator. */
class CashbackIndicatorTooltipViewModel : ViewModel() {
    companion object {
        const val TAG = "CashbackIndicatorTooltipViewModel"
    }
}
