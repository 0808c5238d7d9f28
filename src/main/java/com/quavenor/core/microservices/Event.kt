package com.quavenor.core.microservices

/** A change of [value] that the server told: added, modified or removed ([type]). */
data class Event<T>(val type: Int, val value: T) {
    /** The same as [value]: what was added, modified or removed. */
    val data: T get() = value

    companion object {
        const val TYPE_ADDED = 1
        const val TYPE_MODIFIED = 2
        const val TYPE_REMOVED = 3
    }
}
