package com.quavenor.chat.fragment

import android.os.Bundle
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The chat screen, opened on a room of the type given under [ARG_ROOM_TYPE]. */
class ChatFragment : IQFragment() {

    companion object {
        const val TAG = "ChatFragment"
        const val ARG_ROOM_TYPE = "ARG_ROOM_TYPE"

        /** The entry that opens the chat on a room of [type]. */
        @JvmStatic
        fun getNavigatorEntry(type: ChatRoomType): NavigatorEntry =
            NavigatorEntry.from(ChatFragment::class.java, Bundle().apply { putString(ARG_ROOM_TYPE, type.serverValue) }, TAG)
    }
}
