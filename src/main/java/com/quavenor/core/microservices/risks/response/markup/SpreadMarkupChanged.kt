package com.quavenor.core.microservices.risks.response.markup

import com.google.gson.annotations.SerializedName
import com.quavenor.core.data.model.InstrumentType

/**
 * The server's event "spread-markup-changed": the spread markups of some assets have changed; the
 * event carries the [instrumentType] and the assets' markups as they are now ([activeMarkups]).
 */
class SpreadMarkupChanged(
    @SerializedName("instrument_type") val instrumentType: InstrumentType = InstrumentType.UNKNOWN,
    @SerializedName("active_markups") val activeMarkups: List<ActiveMarkups> = emptyList(),
) {

    companion object {
        /** A requester that hands out [changed] each time it is asked. */
        @JvmStatic
        fun createRequester(changed: SpreadMarkupChanged): () -> SpreadMarkupChanged = { changed }
    }
}
