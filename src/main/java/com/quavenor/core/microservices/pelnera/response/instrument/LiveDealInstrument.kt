package com.quavenor.core.microservices.pelnera.response.instrument

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** A deal another trader just made on an instrument: the asset ([activeId]) and its [instrumentType]. */
data class LiveDealInstrument(
    @SerializedName("active_id") val activeId: Int,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
) {
    companion object {
        /** The live deal of [instrument] as the server sent it in a top deals response. */
        @JvmStatic
        fun convert(instrument: LiveDealInstrument): LiveDealInstrument = instrument.copy()
    }
}
