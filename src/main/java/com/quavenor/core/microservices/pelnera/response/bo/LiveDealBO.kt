package com.quavenor.core.microservices.pelnera.response.bo

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/** A deal another trader just made on a binary option: the asset ([activeId]) and its [instrumentType]. */
data class LiveDealBO(
    @SerializedName("active_id") val activeId: Int,
    @SerializedName("instrument_type") val instrumentType: InstrumentType,
) {
    companion object {
        /** A copy of [deal], so the list built from a response holds deals of its own. */
        @JvmStatic
        fun copyOf(deal: LiveDealBO): LiveDealBO = deal.copy()
    }
}
