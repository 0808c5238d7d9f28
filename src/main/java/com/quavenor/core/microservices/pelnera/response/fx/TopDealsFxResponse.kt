package com.quavenor.core.microservices.pelnera.response.fx

import com.google.gson.annotations.SerializedName

/** The top deals on forex options that the server sends. */
class TopDealsFxResponse(@SerializedName("deals") private val deals: List<LiveDealFx> = emptyList()) {
    fun deals(): List<LiveDealFx> = deals
}
