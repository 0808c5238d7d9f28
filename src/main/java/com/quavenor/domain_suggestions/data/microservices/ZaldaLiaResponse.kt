package com.quavenor.domain_suggestions.data.microservices

import com.google.gson.annotations.SerializedName
import suggestionmodel.DomainSuggestion

/** The server's list of email domains to suggest, most used first. */
class ZaldaLiaResponse(
    @SerializedName("domains")
    val domains: List<String> = emptyList(),
) {
    fun suggestions(): List<DomainSuggestion> = domains.map { DomainSuggestion(it) }
}
