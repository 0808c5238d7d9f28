package auth

/** The sign-in events. */
object AuthEvents
