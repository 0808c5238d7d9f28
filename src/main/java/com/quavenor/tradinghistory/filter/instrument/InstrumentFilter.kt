package com.quavenor.tradinghistory.filter.instrument

import com.quavenor.core.data.model.InstrumentType

/**
 * The instrument filter of the trading history: the chosen items ([InstrumentFilterItem]s or plain
 * [InstrumentType]s).
 */
data class InstrumentFilter(val instruments: List<Any?>) {

    /** The instrument types the chosen items stand for, each once, in the order chosen. */
    fun instrumentTypes(): List<InstrumentType> =
        instruments.flatMap {
            when (it) {
                is InstrumentType -> listOf(it)
                is InstrumentFilterItem -> it.instrumentTypes
                else -> emptyList()
            }
        }.distinct()
}
