/*
 * Immutable key combining an asset id, a candle size and a chart price type, compared by value.
 */
package app.chart.key

import com.quavenor.core.data.model.chart.ChartPriceType

public data class CandleKey(
    val assetId: Int,
    val size: Int,
    val priceType: ChartPriceType
)
