package com.quavenor.core.microservices.auth.response

import java.util.Date

/** One of the user's signed-in sessions, from the auth service: its [ssid] and when it was last active. */
data class Session(
    val ssid: String,
    val lastActivity: Date
) {
    /** The session's id: its [ssid]. */
    fun id(): String = ssid
}
