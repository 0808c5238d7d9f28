package com.quavenor.core.microservices.trading.response.invest

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** The invest instruments the server offers, by instrument type. */
data class InvestInstrumentsResult(
    @SerializedName("instruments") val instruments: Map<InstrumentType, List<InvestInstrumentData>> = emptyMap(),
) {
    /** The instruments of [type]; none when the server named none. */
    fun forType(type: InstrumentType): List<InvestInstrumentData> = instruments[type].orEmpty()
}
