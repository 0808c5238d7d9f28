package com.quavenor.domain_suggestions.data.microservices

import com.google.gson.annotations.SerializedName

/** The server's list of email domains to suggest, most used first. */
class ZaldaLiaResponse(
    @SerializedName("domains")
    val domains: List<String> = emptyList(),
)
