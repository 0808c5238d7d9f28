package com.quavenor.core.data.model.chart

/**
 * How a chart draws its quotes. Tabs keep the type as its ordinal, so the order of the constants
 * matters.
 */
enum class ChartType {
    AREA,
    CANDLES,
    BARS,
    HEIKIN_ASHI,
}
