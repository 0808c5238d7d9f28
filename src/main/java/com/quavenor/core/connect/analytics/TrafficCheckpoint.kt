package com.quavenor.core.connect.analytics

/** A point that the user reaches on the way into the app. */
enum class TrafficCheckpoint {
    /** Signed in through a social network. */
    SOCIAL,
}
