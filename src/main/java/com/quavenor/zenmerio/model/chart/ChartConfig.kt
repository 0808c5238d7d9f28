package com.quavenor.zenmerio.model.chart

import com.quavenor.core.data.model.chart.ChartColor
import com.quavenor.core.data.model.chart.ChartType

/**
 * The chart settings a chart template keeps. A null field is a setting the template leaves as the
 * tab has it.
 */
class ChartConfig(
    @JvmField val chartType: ChartType? = null,
    @JvmField val candleSize: Int? = null,
    @JvmField val chartColor: ChartColor? = null,
    @JvmField val primaryTabOption: Boolean? = null,
    @JvmField val secondaryTabOption: Boolean? = null,
    @JvmField val displayOption: Boolean? = null,
    @JvmField val pelneRaEnabled: Boolean? = null,
    @JvmField val indicatorsEnabled: Boolean? = null,
)
