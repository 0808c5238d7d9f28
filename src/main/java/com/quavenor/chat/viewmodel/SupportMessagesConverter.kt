package com.quavenor.chat.viewmodel

import chat.room.messages.ChatMessageTimeComparator
import chat.room.messages.MessageVisibilityFilter
import com.quavenor.core.microservices.chat.response.ChatMessage

/**
 * Turns the support room's messages into what the list shows: the visible ones, newest first
 * (the list is shown bottom-up). [itemsAction] takes the messages so ordered, and
 * [newestCallback] is told whether new messages came at the newest end. It starts from
 * [messages].
 */
class SupportMessagesConverter(
    val messages: List<ChatMessage>,
    private val itemsAction: (Any?) -> Any?,
    private val newestCallback: (Any?) -> Any?,
) {
    fun convert(list: List<ChatMessage>, isNew: Boolean) {
        itemsAction(list.filter(MessageVisibilityFilter()).sortedWith(ChatMessageTimeComparator()).asReversed())
        newestCallback(isNew)
    }
}
