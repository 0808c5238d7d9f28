package app.chat.ui

/** A change of a chat room's message list (its time, message and success), under the name the room callbacks give it: [messages.StatusMessage]. */
typealias ChatMessageState = messages.StatusMessage
