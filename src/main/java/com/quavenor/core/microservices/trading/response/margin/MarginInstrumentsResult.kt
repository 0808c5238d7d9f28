package com.quavenor.core.microservices.trading.response.margin

import com.quavenor.core.data.model.InstrumentType

/** The margin instruments the server lists for [instrumentType] (null: the list is not of one type). */
data class MarginInstrumentsResult(
    val instrumentType: InstrumentType? = null,
    val instruments: List<MarginInstrumentData> = emptyList(),
) {
    /** The instruments of [type]: the whole list when it is of that type (or of no one type), none otherwise. */
    fun forType(type: InstrumentType): List<MarginInstrumentData> =
        if (instrumentType == null || instrumentType == type) instruments else emptyList()
}
