package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.ChartIndicator

/** A change of the indicators on the chart tab [tabId], to be drawn by the chart window. */
sealed interface IndicatorEvent {
    val tabId: String
}

/** [indicator] was added to the tab. */
class IndicatorAdded(override val tabId: String, val indicator: ChartIndicator) : IndicatorEvent

/** The indicator [indicatorId] was taken off the tab. */
class IndicatorRemoved(override val tabId: String, val indicatorId: Int) : IndicatorEvent

/** The tab's [indicators] were loaded back, e.g. after the chart was opened again. */
class IndicatorsRestored(override val tabId: String, val indicators: List<ChartIndicator>) : IndicatorEvent

/**
 * [indicator] was changed: [isVisible] whether it is shown now; with [skipChart] the change is
 * kept but not drawn.
 */
class IndicatorChanged(
    override val tabId: String,
    val indicator: ChartIndicator,
    val isVisible: Boolean,
    val skipChart: Boolean,
) : IndicatorEvent
