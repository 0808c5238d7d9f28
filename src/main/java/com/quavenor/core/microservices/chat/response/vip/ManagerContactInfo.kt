package com.quavenor.core.microservices.chat.response.vip

import com.google.gson.annotations.SerializedName

/** The contacts of the user's personal (VIP) manager; [active] while the manager serves the user. */
class ManagerContactInfo(
    @SerializedName("is_active") val active: Boolean = false,
) {
    fun isActive(): Boolean = active
}
