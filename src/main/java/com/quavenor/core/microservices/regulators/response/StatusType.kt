package com.quavenor.core.microservices.regulators.response

import com.google.gson.annotations.SerializedName

/** Where an application to a regulator's programme stands; [serverValue] is the server's name. */
enum class StatusType(val serverValue: String) {
    @SerializedName("pending") PENDING("pending"),
    @SerializedName("approved") APPROVED("approved"),
    @SerializedName("declined") DECLINED("declined");

    companion object {
        /** The status named [value], or null for an unknown name. */
        @JvmStatic
        fun fromServerValue(value: String?): StatusType? = entries.firstOrNull { it.serverValue == value }
    }
}
