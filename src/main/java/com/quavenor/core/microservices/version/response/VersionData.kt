package com.quavenor.core.microservices.version.response

/**
 * The app versions the server announces: the oldest build that may still run ([minVersion]) and
 * the newest one ([latestVersion]), as version codes; null when not announced.
 */
data class VersionData(
    val minVersion: Int? = null,
    val latestVersion: Int? = null,
)
