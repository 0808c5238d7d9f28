package com.quavenor.core.microservices.configuration.response

/** The configuration service's answer to "get-currencies-list". */
data class GetCurrenciesResponse(val currencies: List<Currency> = emptyList()) {
    /** The same as [currencies], for the callers that ask for it as a call. */
    fun currencies(): List<Currency> = currencies
}
