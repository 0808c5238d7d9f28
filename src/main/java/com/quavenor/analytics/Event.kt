package com.quavenor.analytics

import com.google.gson.JsonObject

/**
 * One analytics event: its [category] (such as "button_pressed" or "popup_served"), its [name],
 * a number [value] and optional [params]. An event that lasts keeps the time it was made, so
 * [calcDuration] can tell how long it has been open; [technicalLogs] marks it as a technical one.
 */
class Event @JvmOverloads constructor(
    val category: String,
    val name: String,
    @JvmField var value: Double = 0.0,
    val params: JsonObject? = null
) {
    private val createdAt = System.currentTimeMillis()

    /** The row the event is stored under until it is sent; null while it is not stored. */
    var id: Long? = null

    /** Seconds from the event's making to the last [calcDuration] call; 0 before it. */
    var duration: Double = 0.0

    var technicalLogs: Boolean = false

    /** Sets the event's [value], in the setter form its Java-style callers use. */
    fun setValue(value: Double) {
        this.value = value
    }

    fun calcDuration() {
        duration = (System.currentTimeMillis() - createdAt) / 1000.0
    }
}
