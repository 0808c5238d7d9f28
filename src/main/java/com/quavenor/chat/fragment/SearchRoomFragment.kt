package com.quavenor.chat.fragment

import com.quavenor.core.ui.fragment.IQFragment

/** The search over the chat rooms. */
class SearchRoomFragment : IQFragment() {
    companion object {
        const val TAG = "SearchRoomFragment"
    }
}
