package com.quavenor.core.microservices.configuration.response

/** The configuration service's answer to "get-currencies-list". */
data class GetCurrenciesResponse(val currencies: List<Currency> = emptyList())
