package com.quavenor.portfolio.hor.option

import androidx.lifecycle.MutableLiveData
import app.options.OptionsTotals
import options.OptionsData

/** The options of the portfolio: its log lines go under [TAG]. */
class OptionsUseCase {
    /** The options data of the portfolio, as last worked out. */
    val optionsData = MutableLiveData<OptionsData>()

    /** The totals of the portfolio's options, worked out with [optionsData]. */
    val optionsTotals = MutableLiveData<OptionsTotals>()

    /** The open positions of the portfolio. */
    val positionsRepository: positions.PositionsRepository
        get() = com.quavenor.core.CoreServices.component().positionsRepository()

    /** The portfolio's open option positions, as last listed. */
    val positionsLiveData = MutableLiveData<List<*>>()

    companion object {
        const val TAG = "OptionsUseCase"
    }
}
