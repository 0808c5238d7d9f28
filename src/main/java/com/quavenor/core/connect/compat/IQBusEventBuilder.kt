package com.quavenor.core.connect.compat

import io.reactivex.Flowable
import java.lang.reflect.Type

/**
 * A subscription to one of the server's events as the feature code builds it: what each event is
 * read as ([eventClass], else [eventType], else [parser]), whether it is [enabled], and [build]
 * giving the events. Whether the bus logs its events is told by [isShowLog].
 */
abstract class IQBusEventBuilder {
    /** Whether the subscription is to be made; set before [build]. */
    @JvmField
    var enabled: Boolean = false

    /** The class each event is read as; null when [eventType] or [parser] reads it. */
    @JvmField
    var eventClass: Class<*>? = null

    /** The type each event is read as, used when [eventClass] is null. */
    @JvmField
    var eventType: Type? = null

    /** Reads an event's json when neither [eventClass] nor [eventType] is set. */
    @JvmField
    var parser: ((String) -> Any?)? = null

    /** The events, read when subscribed to. */
    abstract fun build(): Flowable<*>

    companion object {
        const val TAG = "IQBusEventBuilder"

        /** Whether the events that pass the bus are logged: no. */
        @JvmStatic
        fun isShowLog(): Boolean = false
    }
}
