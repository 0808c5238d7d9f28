package app.chat

import chat.room.messages.ChatMessageGrouper
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.microservices.chat.response.ChatMessage

/**
 * What the chat room's message converter does with the messages it ordered; [kind] 2 (the only
 * kind built) posts them to [model]'s list, grouped, with the load-more item while more can load.
 */
class ConverterAction(val model: RoomViewModel, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> model.items.postValue(
            ChatMessageGrouper({ model.canLoadMore }, { model.isLoading }).invoke(p1 as List<ChatMessage>)
        )
        else -> throw IllegalStateException("Unknown converter action kind $kind")
    }
}
