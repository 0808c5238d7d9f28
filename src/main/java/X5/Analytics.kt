package X5

import com.google.gson.JsonObject

/** Sends the app's analytics events: an event name with its parameters. */
interface Analytics {
    fun track(event: String, params: JsonObject)
}
