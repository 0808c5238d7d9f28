package com.quavenor.kyc.document.dvs.requests

import com.google.gson.annotations.SerializedName

/** The document check service's answer to what the proof-of-identity screen does next. */
data class PoiActionResponse(
    @SerializedName("action") private val action: PoiAction? = null,
) {
    /** The next step; null when the server named none the app knows. */
    fun getAction(): PoiAction? = action
}
