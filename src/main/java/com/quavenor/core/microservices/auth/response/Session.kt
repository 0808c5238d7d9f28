package com.quavenor.core.microservices.auth.response

import java.util.Date

/**
 * One of the user's signed-in sessions, from the auth service: its [ssid], when it was last active,
 * and where it runs (null when the answer leaves it out).
 */
data class Session(
    val ssid: String,
    val lastActivity: Date,
    val platform: String? = null,
    val ip: String? = null,
    val device: String? = null
) {
    /** The session's id: its [ssid]. */
    fun id(): String = ssid
}
