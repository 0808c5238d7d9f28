package bus

import com.quavenor.core.data.requests.EventBuilder

/** Makes subscriptions to the server's events, each read as the given type. */
interface BusEventFactory {
    fun <T> eventBuilder(type: Class<T>, name: String): EventBuilder<T>

    /** The same as [eventBuilder]. */
    fun <T> create(type: Class<T>, name: String): EventBuilder<T>
}
