package com.quavenor.zenmerio

import com.quavenor.zenmerio.model.indicator.ChartIndicator

/** An indicator was added under [key]: [indicators] is everything stored under it now. */
data class IndicatorAddedEvent(
    val key: String,
    val indicators: List<ChartIndicator>,
    val indicator: ChartIndicator,
)
