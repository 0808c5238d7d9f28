package handlers

import com.quavenor.chat.viewmodel.RoomViewModel

/** Shows the ordered messages it is given in the list of the room of [model]; [kind] tags the call site. */
class RoomHandler(val model: RoomViewModel, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(messages: Any?): Any? {
        model.showMessages(messages as List<com.quavenor.core.microservices.chat.response.ChatMessage>)
        return Unit
    }
}
