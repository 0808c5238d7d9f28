package com.quavenor.core.microservices.configuration.response

/** The configuration service's answer to "get-country-states". */
class StateResponse(private val states: List<State> = emptyList()) {
    fun getStates(): List<State> = states
}
