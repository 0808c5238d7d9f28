/*
 * Kind 0 returns the first room in the list whose roomId() equals the stored id, or null if there
 * is none. Any other kind treats the input as a Throwable, logs it with the room id and returns
 * Unit.
 */
package app.chat.indicators

import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.log.Logger2

class RoomByIdMapper(val roomId: String, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when {
            kind == 0 -> {
                val list = it as List<ChatRoom>

                return list.firstOrNull { it.roomId() == roomId }
            }
            else -> {
                val throwable = it as Throwable

                Logger2.error(RoomViewModel.TAG, "Error RoomRepository.getRoom(${roomId})", throwable)
                return Unit
            }
        }
    }
}
