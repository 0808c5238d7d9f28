package com.quavenor.core.microservices.pelnera.response.bo

import com.google.gson.annotations.SerializedName

/** The top deals on binary options that the server sends. */
data class TopDealsBOResponse(@SerializedName("deals") val deals: List<LiveDealBO> = emptyList())
