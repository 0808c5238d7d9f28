package com.quavenor.chat

/**
 * What decides whether the user may write in the chat rooms.
 *
 * @property banStatus whether the user is banned, by room id.
 * @property balance the user's trading volume, compared with [requiredTradingVolume].
 * @property requiredTradingVolume the volume needed before writing.
 */
data class ChatState(
    val banStatus: Map<String, Boolean>,
    val balance: Double,
    val requiredTradingVolume: Double,
) {
    companion object {
        @JvmField
        val EMPTY = ChatState(emptyMap(), 0.0, 0.0)
    }
}
