package chatfilters

import com.quavenor.core.microservices.chat.response.ChatRoom

/** Passes the chat rooms whose id is not among [hiddenRooms]; [kind] names the call site. */
class HiddenRoomFilters(private val hiddenRooms: Set<*>, @JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(room: Any?): Boolean = (room as ChatRoom).id !in hiddenRooms
}
