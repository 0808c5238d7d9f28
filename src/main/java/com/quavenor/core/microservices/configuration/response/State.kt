package com.quavenor.core.microservices.configuration.response

/** A state (region) of a country. */
data class State(val id: Long = 0L, val name: String = "")
