package com.quavenor.core.microservices.trading.response

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingInstrumentModel

/** The assets of [instrumentType] with their instruments, as the server lists them (get-instruments and its changes). */
data class InstrumentsResult(
    val instrumentType: InstrumentType? = null,
    val instruments: List<TradingInstrumentModel> = emptyList(),
) {
    /** The assets by their id. */
    fun toInstrumentMap(): Map<Int, TradingInstrumentModel> = instruments.associateBy { it.activeId }
}
