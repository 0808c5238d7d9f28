package com.quavenor.zenmerio

/** The chart indicators the user marked as favourite; [TAG] marks the log lines about them. */
object FavoriteIndicators {
    const val TAG: String = "FavoriteIndicators"
}
