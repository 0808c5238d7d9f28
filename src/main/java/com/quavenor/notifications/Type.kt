package com.quavenor.notifications

/** The rows of the notification settings. */
enum class Type {
    PUSH,
    EMAIL,
    CALLS,
    PRIVACY,
}
