package com.quavenor.chat.component

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.RoomItemBinding
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.ui.fragment.IQFragment

/**
 * Adapter of the chat rooms list of [fragment]: one row per room with its name and last message.
 * Rooms given before the list is [initialized] are kept and shown once it is.
 */
class RoomsAdapter(@JvmField val fragment: IQFragment) : RecyclerView.Adapter<RoomsAdapter.Holder>() {

    @JvmField
    var initialized = false

    /** The rooms, in [ROOM_TYPES] order. */
    @JvmField
    var items: List<ChatRoom> = emptyList()

    /** Shows [rooms], ordered by their type. */
    fun update(rooms: List<ChatRoom>) {
        items = rooms.sortedBy { room -> ROOM_TYPES.indexOf(room.type).let { if (it < 0) ROOM_TYPES.size else it } }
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(RoomItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val room = items[position]
        val last = room.lastMessage()
        holder.binding.title.text = room.name.orEmpty()
        holder.binding.subtitle.text = last?.let(ChatMessage::computePreview).orEmpty()
        holder.binding.time.text = last?.let { DateUtils.getRelativeTimeSpanString(it.time) } ?: ""
    }

    class Holder(val binding: RoomItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** Room types in the order the list shows them. */
        @JvmField
        val ROOM_TYPES: List<String> = listOf("support", "global", "cfd-instrument", "crypto-instrument")
    }
}
