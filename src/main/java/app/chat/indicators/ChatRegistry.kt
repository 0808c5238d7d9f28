/*
 * Keeps a tag derived from the class, a set of message-sent listeners, and a synchronized lazy
 * value that ChatRegistryInitializer computes on first read.
 */
package app.chat.indicators

import app.core.CoreExt

object ChatRegistry {

    val tag =
            CoreExt.tagOf(ChatRegistry::class)

    val listeners: MutableSet<ChatListener> =
            mutableSetOf()

    val initialization: Lazy<Any?> =
            lazy(ChatRegistryInitializer())

    interface ChatListener {

        fun onMessageSent(source: String, message: String)
    }
}
