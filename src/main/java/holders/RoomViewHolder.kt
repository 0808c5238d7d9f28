package holders

import androidx.recyclerview.widget.RecyclerView
import bindings.RoomItemBinding

/** A row of the chat rooms list, showing one room through its [binding]. */
class RoomViewHolder(val binding: RoomItemBinding) : RecyclerView.ViewHolder(binding.root)
