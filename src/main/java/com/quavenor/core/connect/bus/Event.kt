package com.quavenor.core.connect.bus

import com.quavenor.service.WebSocketHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A subscription to one kind of the server's events over the app's socket: the events [name]d,
 * of [version], filtered by [params]. The subscriptions made are remembered, so that they can
 * all be sent again when the socket connects anew.
 */
data class Event @JvmOverloads constructor(
    val name: String,
    val version: String? = null,
    val params: Map<String, Any?> = emptyMap(),
) {
    companion object {
        private val active = CopyOnWriteArrayList<Event>()

        /** Subscribes to [event] on the server and remembers it as active. */
        @JvmStatic
        fun subscribe(event: Event) {
            active.add(event)
            send(event)
        }

        /** Forgets one subscription to [event] (its subscriber has gone). */
        @JvmStatic
        fun unsubscribe(event: Event) {
            active.remove(event)
        }

        /** Sends every active subscription again (after the socket has reconnected). */
        @JvmStatic
        fun sendAllActiveSubscriptions() {
            active.distinct().forEach(::send)
        }

        private fun send(event: Event) {
            val body = mapOf("name" to event.name, "version" to event.version, "params" to event.params)
            WebSocketHandler.send(WebSocketHandler.newRequestId(), "subscribeMessage", null, body)
        }
    }
}
