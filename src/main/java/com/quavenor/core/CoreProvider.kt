package com.quavenor.core

import analytics.Analytics
import android.content.Context
import app.chat.notifications.SupportChatRouter

/** The core services that screens reach without injection; the same as [CoreServices]. */
object CoreProvider {
    @JvmStatic
    fun analytics(): Analytics = CoreServices.analytics()

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)

    @JvmStatic
    fun authManager(): auth.AuthManager = CoreServices.authManager()

    @JvmStatic
    fun appContext(): Context = CoreServices.appContext()

    /** Opens the support chat. */
    @JvmStatic
    fun supportRouter(): SupportChatRouter = SupportChatRouter()
}
