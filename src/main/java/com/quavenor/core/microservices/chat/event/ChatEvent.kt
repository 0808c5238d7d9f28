package com.quavenor.core.microservices.chat.event

/** An event of the chat service; what its [payload] holds depends on the kind of event. */
interface ChatEvent {
    val payload: Any?
}
