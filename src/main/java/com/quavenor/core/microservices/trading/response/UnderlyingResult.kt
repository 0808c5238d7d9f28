package com.quavenor.core.microservices.trading.response

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingUnderlyingModel

/** The underlying assets of [instrumentType] as the server lists them (get-underlying-list and its changes). */
data class UnderlyingResult(
    val instrumentType: InstrumentType? = null,
    val underlying: List<TradingUnderlyingModel> = emptyList(),
) {
    /** The underlying assets by their id. */
    fun toUnderlyingMap(): Map<Int, TradingUnderlyingModel> = underlying.associateBy { it.activeId }

    /** The underlying assets by their id, made when read. */
    val assets: Lazy<Map<Int, TradingUnderlyingModel>> get() = lazy { toUnderlyingMap() }

    companion object {
        /** The underlying assets of [result] by their id. */
        @JvmStatic
        fun resolve(result: UnderlyingResult): Map<Int, TradingUnderlyingModel> = result.toUnderlyingMap()
    }
}
