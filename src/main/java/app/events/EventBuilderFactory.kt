package app.events

import com.quavenor.core.data.requests.EventBuilder
import java.lang.reflect.Type

/** Makes the app's subscriptions to the server's events, each event read as the given type. */
interface EventBuilderFactory {
    fun eventBuilder(name: String, type: Type): EventBuilder<Any>
}
