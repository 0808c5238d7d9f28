package h6

import com.quavenor.core.data.requests.EventBuilder

/** Makes the app's subscriptions to the server's events, under the name the trailing options use. */
interface EventManager {
    /** The subscription to the event [name]d, whose payload is read as [type]. */
    fun <T> newEvent(type: Class<T>, name: String): EventBuilder<T>
}
