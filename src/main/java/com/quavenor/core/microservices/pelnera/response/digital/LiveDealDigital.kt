package com.quavenor.core.microservices.pelnera.response.digital

import com.google.gson.annotations.SerializedName

/** A deal another trader just made on a digital option, on the asset [activeId]. */
data class LiveDealDigital(@SerializedName("active_id") val activeId: Int) {
    companion object {
        /** A copy of [deal], so the list built from a response holds deals of its own. */
        @JvmStatic
        fun copyOf(deal: LiveDealDigital): LiveDealDigital = deal.copy()
    }
}
