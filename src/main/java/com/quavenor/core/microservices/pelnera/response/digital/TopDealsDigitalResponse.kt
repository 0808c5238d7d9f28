package com.quavenor.core.microservices.pelnera.response.digital

import com.google.gson.annotations.SerializedName

/** The top deals on digital options that the server sends. */
data class TopDealsDigitalResponse(@SerializedName("deals") val deals: List<LiveDealDigital> = emptyList())
