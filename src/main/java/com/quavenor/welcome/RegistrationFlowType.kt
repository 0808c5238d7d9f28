package com.quavenor.welcome

/**
 * Where a registration screen is shown: on its own ([REGISTRATION]) or as the sign-up page of the
 * combined login and registration screen ([LOGIN_REGISTRATION]); each reports its own analytics.
 */
enum class RegistrationFlowType {
    REGISTRATION,
    LOGIN_REGISTRATION,
}
