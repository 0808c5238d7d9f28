package com.quavenor.core.connect.analytics

/** The protocol a request went over. */
enum class TrafficType {
    HTTP,
    WEBSOCKET,
}
