package com.quavenor.core.microservices.useractivity

import com.google.gson.JsonObject
import com.quavenor.core.data.requests.ApiEvents
import io.reactivex.Flowable

/** The user-activity service's events. */
object UserActivityRequests {

    /**
     * The server's news of the activity of the users the chat shows (the event
     * "user-activity-changed"), as they come; each subscription subscribes to the event anew.
     */
    @JvmStatic
    val userActivityStream: Flowable<JsonObject>
        get() = ApiEvents.eventBuilder(JsonObject::class.java, "user-activity-changed").build()
}
