package com.quavenor.chat

import com.quavenor.chat.component.RoomsAdapter
import com.quavenor.core.ui.fragment.IQFragment

/** The short list of chat rooms shown beside the chart: one row per room ([adapter]). */
class MicroRoomListFragment : IQFragment() {

    /** The rows of the rooms, made once for the fragment. */
    val adapter: RoomsAdapter by lazy { RoomsAdapter(this) }
}
