package chartsubscriptions

import com.quavenor.core.data.model.InstrumentType

/** A chart's quotes subscription: the asset, its instrument type and the strike the quotes are for. */
data class ChartSubscriptionParams(
    val assetId: Int,
    val instrumentType: InstrumentType,
    val strike: Double,
) : charts.ChartRequest
