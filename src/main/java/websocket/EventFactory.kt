package websocket

import com.quavenor.core.data.requests.EventBuilder

/** Makes subscriptions to the server's events: the event [name]d, each read as [type]. */
interface EventFactory {
    fun <T> create(type: Class<T>, name: String): EventBuilder<T>
}
