/*
 * For kind 0, logs the incoming Throwable with the room id and returns Unit; every other kind
 * ignores the value and returns the room id.
 */
package chat.room.messages

import com.quavenor.chat.viewmodel.LastMessagesViewModel
import logging.Logger2

class RoomEventFunction(
    private val roomId: String,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any = when (kind) {
        0 -> {
            Logger2.logError(
                LastMessagesViewModel.TAG,
                "error getChatMessageUpdates, roomId= $roomId",
                it as Throwable
            )
            Unit
        }
        else -> roomId
    }
}
