package com.quavenor.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quavenor.R
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The chat screen, opened on a room of the type given under [ARG_ROOM_TYPE]. */
class ChatFragment : IQFragment() {

    /**
     * The screen holds the list of the user's rooms ([com.quavenor.chat.MicroRoomListFragment]) beside the open room
     * ([RoomFragment]), whose room the chat's router has set and a tap on the list changes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            addView(FrameLayout(inflater.context).apply { id = R.id.micro_room_list_container })
            addView(FrameLayout(inflater.context).apply { id = R.id.contentView }, android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.contentView) == null) {
            childFragmentManager.beginTransaction().add(R.id.contentView, RoomFragment())
                .add(R.id.micro_room_list_container, com.quavenor.chat.MicroRoomListFragment()).commit()
        }
    }

    companion object {
        const val TAG = "ChatFragment"
        const val ARG_ROOM_TYPE = "ARG_ROOM_TYPE"

        /** The entry that opens the chat on a room of [type]. */
        @JvmStatic
        fun getNavigatorEntry(type: ChatRoomType): NavigatorEntry =
            NavigatorEntry.from(ChatFragment::class.java, Bundle().apply { putString(ARG_ROOM_TYPE, type.serverValue) }, TAG)
    }
}
