package com.quavenor.core.connect.bus

/** Whether the connection to the server's message bus is up. */
enum class IQBusState {
    CONNECTED,
    DISCONNECTED,
}
