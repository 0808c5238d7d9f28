package com.quavenor.core.microservices.trading.response.margin

import com.quavenor.core.data.model.InstrumentType
import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.repository.TradingUnderlyingModel

/** The underlying assets of margin trading as the server lists them, for [instrumentType]. */
data class MarginUnderlyingResult(
    val instrumentType: InstrumentType? = null,
    @SerializedName("underlying", alternate = ["assets"])
    val underlying: List<TradingUnderlyingModel> = emptyList(),
) {
    /** The underlying assets of [type] by their id. */
    fun toUnderlyingMap(type: InstrumentType): Map<Int, TradingUnderlyingModel> =
        underlying.filter { it.instrumentType == type }.associateBy { it.activeId }

    /** The same as [toUnderlyingMap]: the underlying assets of [type] by their id. */
    fun forInstrument(type: InstrumentType): Map<Int, TradingUnderlyingModel> = toUnderlyingMap(type)

    /** The same as [toUnderlyingMap]: the underlying assets of [type] by their id. */
    fun underlyingFor(type: InstrumentType): Map<Int, TradingUnderlyingModel> = toUnderlyingMap(type)
}
