package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.ChartIndicator
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.atomic.AtomicInteger

/**
 * The chart indicators the user adds, kept in [ChartIndicatorManager]'s store; each addition is
 * told on [indicatorAdded].
 */
object ChartIndicators {

    /** Each indicator added, with the key it was stored under. */
    @JvmField
    val indicatorAdded: PublishProcessor<IndicatorAddedEvent> = PublishProcessor.create()

    /** The ids given to added indicators; shared, so no two indicators get the same id. */
    private val ids = AtomicInteger()

    /**
     * The items of [items] that [chart]'s catalogue offers, in their order; anything else in the
     * list is left out.
     */
    @JvmStatic
    fun select(chart: ChartIndicator2, items: List<*>): List<*> = items.filter { item -> chart.indicators.any { it == item } }

    /** A [ChartSeries] of [values]: one type with the series these callers import. */
    @JvmStatic
    fun ChartSeries(values: List<*>): ChartSeries = ChartSeriesModels.ChartSeries(values)

    /** Whether the indicators added to one asset apply to every asset. */
    @JvmStatic
    fun appliesToAllAssets(): Boolean = ChartIndicatorManager.isApplyToAllAssets

    /** The manager's store with the adding of indicators. */
    class Helper : ChartIndicatorManager.Helper() {
        /** Gives each added indicator its id. */
        val idCounter: AtomicInteger get() = ids

        /** Adds [indicator] after the ones under [key], and gives all of them. */
        fun add(key: String, indicator: ChartIndicator): List<ChartIndicator> {
            val indicators = load(key) + indicator
            save(key, indicators)
            return indicators
        }
    }
}
