package com.quavenor.chat.component

import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.ErrorAndMapHandler
import app.chat.ui.RoomTitleMapper
import app.chat.ui.RoomsObserverRunnable
import app.functions.MappingFunction
import app.ui.actions.ViewModelAction
import com.quavenor.chat.viewmodel.LastMessagesViewModel
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.chat.viewmodel.SupportRoomViewModel
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.ui.fragment.IQFragment
import com.squareup.picasso.Picasso
import holders.RoomViewHolder
import ui.lambdas2.SupportRoomViewModelFactory

/**
 * Adapter of the chat rooms list of [fragment]: one row per room (item_micro_room) with its title and
 * last message; a tap opens the room in the chat. Rooms given before the list is [initialized] are kept
 * and shown once it is.
 */
class RoomsAdapter(@JvmField val fragment: IQFragment) : RecyclerView.Adapter<RoomViewHolder>() {

    @JvmField
    var initialized = false

    /** The rooms, in [ROOM_TYPES] order. */
    @JvmField
    var items: List<ChatRoom> = emptyList()

    /** The last messages of the rooms that come without one, and the rooms whose rows follow them. */
    private val lastMessages by lazy { ViewModelProvider(fragment)[LastMessagesViewModel::class.java] }
    private val followedRooms = HashSet<String>()

    /** The support room's agent, made by first-commit SupportRoomViewModelFactory kind 1; its picture comes to the support room's row. */
    private val supportRoom by lazy {
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SupportRoomViewModelFactory(1).invoke() as T
        })[SupportRoomViewModel::class.java].also { model ->
            model.avatarUrl.observe(fragment) { items.filter { it.type() == ChatRoomType.SUPPORT }.forEach { notifyRoomChanged(it.id) } }
        }
    }

    /** Shows [rooms], ordered by their type. */
    fun update(rooms: List<ChatRoom>) {
        items = rooms.sortedBy { room -> ErrorAndMapHandler(4).invoke(room) as Int }
        if (initialized) notifyDataSetChanged()
    }

    /** The name of room [roomId], or null when it is not in the list. */
    fun getRoomTitle(roomId: String): String? = items.firstOrNull { it.id == roomId }?.name

    /** Redraws the row of room [roomId]. */
    fun notifyRoomChanged(roomId: String) {
        val index = items.indexOfFirst { it.id == roomId }
        if (initialized && index >= 0) notifyItemChanged(index)
    }

    override fun getItemCount(): Int = if (initialized) items.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomViewHolder = MappingFunction(5).invoke(parent) as RoomViewHolder

    override fun onBindViewHolder(holder: RoomViewHolder, position: Int) {
        val room = items[position]
        val last = room.lastMessage() ?: lastMessages.lastMessages.value?.get(room.id)
        // A room without its last message loads it, and its row is drawn again when it comes (RoomsObserverRunnable, once a room).
        if (last == null && followedRooms.add(room.id)) {
            holder.itemView.post(RoomsObserverRunnable(lastMessages.lastMessages, this, room.id))
            lastMessages.load(room.id)
        }
        holder.binding.title.text = RoomTitleMapper(this).apply(room) as String? ?: ""
        // The support room's icon is its agent's picture, once loaded.
        if (room.type() == ChatRoomType.SUPPORT) {
            supportRoom.loadAvatar(room.id)
            supportRoom.avatarUrl.value?.takeUnless { it == "no_avatar" }?.let { Picasso.get().load(it).into(holder.binding.icon) }
        } else {
            Picasso.get().cancelRequest(holder.binding.icon)
            holder.binding.icon.setImageDrawable(null)
        }
        holder.binding.subtitle.text = last?.let(ChatMessage::computePreview).orEmpty()
        holder.binding.time.text = last?.let { DateUtils.getRelativeTimeSpanString(it.time) } ?: ""
        // The chat's room model opens the tapped room and loads it (ViewModelAction kind 6).
        holder.itemView.setOnClickListener { ViewModelAction(ViewModelProvider(fragment.requireActivity())[RoomViewModel::class.java], 6).invoke(room) }
    }

    companion object {
        /** Room types in the order the list shows them. */
        @JvmField
        val ROOM_TYPES: List<String> = listOf("support", "global", "cfd-instrument", "crypto-instrument")
    }
}
