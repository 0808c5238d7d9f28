package com.quavenor.core.microservices.configuration.response

/** A state (region) of a country; [code] is its short code, such as "CA". */
data class State(val id: Long = 0L, val name: String = "", val code: String = "") {
    /** The same as [code]. */
    fun code(): String = code
}
