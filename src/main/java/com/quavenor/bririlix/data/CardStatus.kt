package com.quavenor.bririlix.data

import com.google.gson.annotations.SerializedName

/** Where a card's verification stands; [serverValue] is the server's name for it (as the server's answers name it). */
enum class CardStatus(val serverValue: String) {
    @SerializedName("not_verified") NOT_VERIFIED("not_verified"),
    @SerializedName("verify_pending") VERIFY_PENDING("verify_pending"),
    @SerializedName("callback_wait") CALLBACK_WAIT("callback_wait"),
    @SerializedName("verified") VERIFIED("verified"),
    @SerializedName("declined") DECLINED("declined");

    companion object {
        /** The status named [value]; [NOT_VERIFIED] for null or an unknown name. */
        @JvmStatic
        fun fromServerValue(value: String?): CardStatus = entries.firstOrNull { it.serverValue == value } ?: NOT_VERIFIED
    }
}
