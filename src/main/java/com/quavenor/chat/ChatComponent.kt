package com.quavenor.chat

import app.chat.notifications.SupportChatRouter

/** What the chat feature gives the rest of the app. */
interface ChatComponent {
    /** A router that opens the support chat. */
    fun create(): SupportChatRouter
}
