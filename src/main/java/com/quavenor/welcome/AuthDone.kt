package com.quavenor.welcome

/** How the welcome flow ended, which decides where the app goes next. */
enum class AuthDone {
    LOGGED_IN,
    REGISTERED,
    ANONYM_REGISTERED,
    RECOVERY_PASSWORD,
    CHANGE_PASSWORD,
    END_TRIAL,
}
