package com.quavenor.core.microservices.pelnera.response.fx

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** A deal another trader just made on a forex option: the asset ([activeId]) and its instrument [type]. */
data class LiveDealFx(
    @SerializedName("active_id") val activeId: Int,
    @SerializedName("instrument_type") val type: InstrumentType,
) {
    companion object {
        /** A copy of [deal], so the list built from a response holds deals of its own. */
        @JvmStatic
        fun copyOf(deal: LiveDealFx): LiveDealFx = deal.copy()
    }
}
