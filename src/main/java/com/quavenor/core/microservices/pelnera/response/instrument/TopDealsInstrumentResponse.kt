package com.quavenor.core.microservices.pelnera.response.instrument

import com.google.gson.annotations.SerializedName

/** The top deals on instruments that the server sends. */
data class TopDealsInstrumentResponse(@SerializedName("instruments") val instruments: List<LiveDealInstrument> = emptyList())
