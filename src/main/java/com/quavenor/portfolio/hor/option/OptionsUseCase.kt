package com.quavenor.portfolio.hor.option

import androidx.lifecycle.MutableLiveData
import app.options.OptionsTotals
import options.GreeksCalculator
import options.OptionsData

/** The options of the portfolio: its log lines go under [TAG]. */
class OptionsUseCase {
    /** The options data of the portfolio, as last worked out. */
    val optionsData = MutableLiveData<OptionsData>()

    /** The totals of the portfolio's options, worked out with [optionsData]. */
    val optionsTotals = MutableLiveData<OptionsTotals>()

    /** The cards of an empty option list, shared by every list without options. */
    val emptyItems = app.portfolio.options.OptionItems(emptyMap())

    /** The open positions of the portfolio. */
    val positionsRepository: positions.PositionsRepository
        get() = com.quavenor.core.CoreServices.component().positionsRepository()

    /** Works out the greeks of the listed positions. */
    val calculator: GreeksCalculator = GreeksCalculator

    /** The portfolio's open option positions, as last listed. */
    val positionsLiveData = MutableLiveData<List<*>>()

    /** Where the portfolio's totals by group of assets come from: [Ticks]. */
    val tickRepository: Ticks
        get() = Ticks

    /** The totals of the app's portfolio by group of assets. */
    object Ticks {
        /** The totals of each group of assets grouped by [type], again on each change. */
        fun observeTicks(type: com.quavenor.core.microservices.portfolio.response.AssetGroupTick.Type): io.reactivex.Flowable<com.quavenor.core.microservices.portfolio.response.AssetsState> =
            com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider.observeGroupTicks(type)
    }

    companion object {
        const val TAG = "OptionsUseCase"
    }
}
