package com.quavenor.fragment.leftmenu

import androidx.lifecycle.MutableLiveData
import app.actions2.MixedEventFunction
import app.actions2.PromoUpdateAction
import app.functions2.SwitchFunction
import com.quavenor.core.microservices.chat.ChatRequests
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

    init {
        // The user's rooms ("request-chat-rooms"), each one's unread messages summed (SwitchFunction kind 12)
        // into unreadCount (PromoUpdateAction kind 13); a failure makes it 0 (MixedEventFunction kind 14).
        val onCount = PromoUpdateAction(this, 13)
        val onError = MixedEventFunction(this, 14)
        disposeOnCleared(ChatRequests.getRooms().flatMap { SwitchFunction(this, 12).invoke(it) as io.reactivex.Single<*> }
            .subscribe({ onCount(it) }, { onError(it) }))
    }

    companion object {
        /** The server types of the rooms whose messages are counted: every room type the app knows. */
        @JvmField
        val supportedRoomTypes: Set<String> =
            ChatRoomType.entries.filter { it != ChatRoomType.UNKNOWN }.map { it.serverValue }.toSet()
    }
}
