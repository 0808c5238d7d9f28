package com.quavenor.core.microservices.chat.response.vip

import com.google.gson.annotations.SerializedName

/** The server's answer about the user's personal manager: the [manager]'s contacts, null when there is none. */
class ManagerContactInfoResponse(
    @SerializedName("manager") val manager: ManagerContactInfo? = null,
) {
    /** The same as [manager]. */
    fun info(): ManagerContactInfo? = manager

    /** The same as [manager]. */
    fun contactInfo(): ManagerContactInfo? = manager
}
