package com.quavenor.fragment.leftmenu

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatRoomType
import viewmodel.BaseViewModel

/**
 * The unread-messages badge of the left menu: [unreadCount] is the number of unread chat messages,
 * counted over the rooms of [supportedRoomTypes]; [lastSeenMessage] keeps the last message of each
 * room (by room id) as it was counted.
 */
class UnreadIndicatorViewModel : BaseViewModel() {

    val unreadCount = MutableLiveData<Int?>()

    val lastSeenMessage: MutableMap<String, ChatMessage?> = HashMap()

    companion object {
        /** The server types of the rooms whose messages are counted: every room type the app knows. */
        @JvmField
        val supportedRoomTypes: Set<String> =
            ChatRoomType.entries.filter { it != ChatRoomType.UNKNOWN }.map { it.serverValue }.toSet()
    }
}
