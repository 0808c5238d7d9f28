package com.quavenor.core.microservices.configuration.response

/** A client platform of the configuration service ("get-clientplatforms-list"). */
data class Platform(val id: Long = 0L, val name: String = "")
