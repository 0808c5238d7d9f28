package com.quavenor.core.microservices.chat.response

/** Kinds of chat rooms, by the type string the chat service sends. */
enum class ChatRoomType(val serverValue: String) {
    GLOBAL("global"),
    SUPPORT("support"),
    CFD_INSTRUMENT("cfd-instrument"),
    CRYPTO_INSTRUMENT("crypto-instrument"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromServerValue(value: String?): ChatRoomType = entries.firstOrNull { it.serverValue == value } ?: UNKNOWN
    }
}
