package bus

import com.quavenor.core.data.requests.EventBuilder

/** Makes subscriptions to the server's events, each read as the given type. */
interface EventBusProvider {
    fun <T> event(type: Class<T>, name: String): EventBuilder<T>
}
