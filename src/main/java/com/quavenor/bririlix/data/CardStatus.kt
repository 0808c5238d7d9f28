package com.quavenor.bririlix.data

/** Where a card's verification stands; [serverValue] is the server's name for it. */
enum class CardStatus(val serverValue: String) {
    NOT_VERIFIED("not_verified"),
    VERIFY_PENDING("verify_pending"),
    CALLBACK_WAIT("callback_wait"),
    VERIFIED("verified"),
    DECLINED("declined");

    companion object {
        /** The status named [value]; [NOT_VERIFIED] for null or an unknown name. */
        @JvmStatic
        fun fromServerValue(value: String?): CardStatus = entries.firstOrNull { it.serverValue == value } ?: NOT_VERIFIED
    }
}
