/*
 * Supplies a new ChatHandler on every get(), with no arguments.
 */
package app.di

import chat.ChatHandler
import providers.InstanceProvider

/** Makes the [ChatHandler]. */
class ChatHandlerFactory : InstanceProvider<ChatHandler> {
    override fun get(): ChatHandler = ChatHandler()
}
