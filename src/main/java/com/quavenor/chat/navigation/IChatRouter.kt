package com.quavenor.chat.navigation

import app.chat.notifications.ChatRouter

/** Moves between the chat's screens; the app has one ([getInstance]), a [ChatRouter]. */
interface IChatRouter {
    companion object {
        private val router: IChatRouter by lazy { ChatRouter() }

        @JvmStatic
        fun getInstance(): IChatRouter = router
    }
}
