package com.quavenor.core.microservices.chat.event

/**
 * A user typing in a chat room, the key under which the room counts that user's pending typing
 * events; two events of the same user [id] count as one key.
 */
data class ChatTypingUser(val id: String?)
