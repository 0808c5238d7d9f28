package com.quavenor.core.util

/** Puts signs in front of formatted amounts. */
object SignFormatter {

    /** [text] (an amount formatted without its sign) as a negative amount: "12.5" gives "-12.5". */
    @JvmStatic
    fun negative(text: String): String = "-$text"
}
