package com.quavenor.core.microservices.trading.response.invest

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset

/**
 * The underlying assets of an instrument type as the server lists them (get-underlying-list and
 * its changes): [type] is the instrument type the list is for.
 */
data class InvestUnderlyingResult(
    val underlying: List<Asset> = emptyList(),
    val type: InstrumentType? = null,
) {
    val instrumentType: InstrumentType? get() = type

    fun instrumentType(): InstrumentType? = type

    /** Whether the list is for [instrumentType]. */
    fun matches(instrumentType: InstrumentType): Boolean = type == instrumentType

    /** The assets of [instrumentType] in the list, by their id. */
    fun toUnderlyingAssets(instrumentType: InstrumentType): Map<Int, Asset> =
        forType(instrumentType).associateBy { it.activeId }

    /** The assets of [instrumentType] in the list. */
    fun forType(instrumentType: InstrumentType): List<Asset> =
        underlying.filter { it.instrumentType == instrumentType }
}
