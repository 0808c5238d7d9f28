package com.quavenor.security

/** The settings of the security screen, each opened as its own page. */
enum class SecurityItemType {
    TWO_FACTOR,
    PASSCODE,
    ACTIVE_SESSIONS,
    CHANGE_PASS
}
