package com.quavenor.core.microservices.useronline

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.useronline.response.UserAvailability

/** The answer to "get-users-availability": whether each asked-for user is on line. */
data class UserStatusesResponse(
    @SerializedName("statuses") val statuses: List<UserAvailability> = emptyList(),
)
