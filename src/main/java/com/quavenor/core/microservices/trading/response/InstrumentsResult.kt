package com.quavenor.core.microservices.trading.response

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.repository.TradingInstrumentModel

/** The assets of [instrumentType] with their instruments, as the server lists them (get-instruments and its changes). */
data class InstrumentsResult(
    val instrumentType: InstrumentType? = null,
    val instruments: List<TradingInstrumentModel> = emptyList(),
) {
    /** The same as [instrumentType]. */
    fun instrumentType(): InstrumentType? = instrumentType

    /** The assets by their id. */
    fun toInstrumentMap(): Map<Int, TradingInstrumentModel> = instruments.associateBy { it.activeId }

    /** The instruments grouped by their instrument type, worked out on first use. */
    val instrumentsByType: Lazy<Map<InstrumentType, List<TradingInstrumentModel>>> = lazy { initLazyValue(this) }

    companion object {
        /** Groups [result]'s instruments by their instrument type; the value of [instrumentsByType]. */
        @JvmStatic
        fun initLazyValue(result: InstrumentsResult): Map<InstrumentType, List<TradingInstrumentModel>> =
            result.instruments.groupBy { it.instrumentType }
    }
}
