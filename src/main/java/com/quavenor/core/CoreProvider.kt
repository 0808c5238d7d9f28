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

    /** Opens the support chat: the chat feature's router ([app.chat.notifications.ChatComponentImpl]). */
    @JvmStatic
    fun supportRouter(): SupportChatRouter = app.chat.notifications.ChatComponentImpl().create()

    /** Confirms the codes of sign-in checks, through the auth manager. */
    @JvmStatic
    fun verifyManager(): VerifyManager = VerifyManager(CoreServices.authManager())

    /** Confirms a sign-in check: [confirm] sends the check's typed code ([auth.AuthManager.verify]). */
    class VerifyManager(private val authManager: auth.AuthManager) {
        fun confirm(info: com.quavenor.core.manager.model.VerifyInfo): io.reactivex.Single<model.AuthResult> =
            authManager.verify(info)
    }
}
