package bus

import com.quavenor.core.data.requests.EventBuilder

/** Makes the app's subscriptions to the server's events, each read as the given type. */
interface EventBuilderFactory {
    fun <T> event(type: Class<T>, name: String): EventBuilder<T>
}
