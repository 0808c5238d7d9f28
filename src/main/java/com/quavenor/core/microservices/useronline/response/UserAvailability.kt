package com.quavenor.core.microservices.useronline.response

/** Whether a user is on line, as the server tells it: [status] is "online" while the user is. */
data class UserAvailability(
    val status: String? = null,
)
