package com.quavenor.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks5.ChangeActionHandler
import app.callbacks9.DeferredUiAction
import app.chat.ui.DispatchingRunnable
import chatui.RoomListBinding
import com.quavenor.chat.component.RoomsAdapter
import com.quavenor.chat.viewmodel.RoomsViewModel
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment

/** The short list of chat rooms shown beside the chat's open room: one row per room ([adapter]); a tap opens that room. */
class MicroRoomListFragment : IQFragment() {

    /** The rows of the rooms, made once for the fragment. */
    val adapter: RoomsAdapter by lazy { RoomsAdapter(this) }

    /** The list (room_list) gets its adapter once laid out (DeferredUiAction kind 1), which then shows the rooms (DispatchingRunnable kind 0). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RoomListBinding.inflate(inflater, container, false).also { binding ->
            binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
            binding.root.post { DeferredUiAction(1, binding, this).invoke() }
            binding.root.post(DispatchingRunnable(adapter, 0))
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user's rooms ("request-chat-rooms"), less the excluded and hidden ones (ChangeActionHandler kind 3).
        val rooms = ViewModelProvider(this)[RoomsViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        ChatRequests.getRooms().map { ChangeActionHandler(rooms, 3).invoke(it) as List<ChatRoom> }.toLiveData()
            .observe(viewLifecycleOwner) { adapter.update(it) }
    }
}
