package com.quavenor.core.microservices.auth.response

/** How a one-time code for a second factor reaches the user. */
enum class VerifyMethod {
    SMS,
    EMAIL,
    PUSH,
}
