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

    /** Where the app's analytics events are logged. */
    @JvmStatic
    fun eventLogger(): tracking.Analytics = tracking.Analytics

    /** Opens the support chat. */
    @JvmStatic
    fun supportRouter(): SupportChatRouter = SupportChatRouter()
}
