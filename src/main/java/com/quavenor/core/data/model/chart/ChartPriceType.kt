package com.quavenor.core.data.model.chart

/** Which price of the quotes the candles of a chart are built from. */
enum class ChartPriceType {
    BID,
    ASK,
    MID,
}
