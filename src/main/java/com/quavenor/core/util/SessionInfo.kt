package com.quavenor.core.util

/** The texts of the signed-in session, translated into the user's language. */
fun interface SessionInfo {
    /** The text translated under [key]; null when there is none. */
    fun translate(key: String): String?
}
