package com.quavenor.core.microservices.trading.response

import com.google.gson.annotations.SerializedName

/** The quotes service's event with the new quotes of the strikes of an option ([quotes]). */
data class OptionQuotesGenerated(
    @SerializedName("quotes") val quotes: List<OptionQuote> = emptyList(),
)
