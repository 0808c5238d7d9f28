package app.subscriptions

import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.InstrumentType

/**
 * A chart's subscription to the candles of one instrument: the chart's [label] and candle
 * [interval], and the instrument's asset, type, leverage and kind of expiration.
 */
data class ChartSubscription(
    val label: String,
    val assetId: Int,
    val instrumentType: InstrumentType,
    val leverage: Int,
    val interval: Int,
    val expirationType: ExpirationType,
)
