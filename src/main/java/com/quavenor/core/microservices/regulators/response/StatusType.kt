package com.quavenor.core.microservices.regulators.response

/** Where an application to a regulator's programme stands; [serverValue] is the server's name. */
enum class StatusType(val serverValue: String) {
    PENDING("pending"),
    APPROVED("approved"),
    DECLINED("declined");

    companion object {
        /** The status named [value], or null for an unknown name. */
        @JvmStatic
        fun fromServerValue(value: String?): StatusType? = entries.firstOrNull { it.serverValue == value }
    }
}
