package com.quavenor.dialogs.whatsnew

import android.app.Activity
import android.content.Context
import app.router.AppRouter
import com.google.gson.JsonObject
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import io.reactivex.Single

/**
 * The trade room's what's-new: a dialog opens by the app router's [AppRouter.whatsNewAction] (WhatsNewTypeDialog,
 * through the app's popup queue), and an app version's what's-new shows once. The video path of a version is the
 * server's answer to "get-whats-new-video" (its name and fields chosen here: no first-commit line names them).
 */
class WhatsNewDelegate(private val router: AppRouter) : IWhatsNewDelegate {
    override fun showDialog(fragment: IQFragment, dialogType: String) {
        // A version's what's-new opens with its version code as the type ([trading.ui.WhatsNewVideoSource]).
        shown(fragment.requireContext()).edit().putBoolean(dialogType, true).apply()
        router.whatsNewAction(dialogType).invoke(fragment)
    }

    override fun shouldShow(activity: Activity, versionCode: String): Boolean = !shown(activity).getBoolean(versionCode, false)

    override fun load(versionCode: String): Single<Optional<String>> =
        CoreServices.requests().request(JsonObject::class.java, "get-whats-new-video").param(versionCode, "version").build()
            .map { answer -> Optional.of(answer.get("video_url")?.takeUnless { it.isJsonNull }?.asString?.ifEmpty { null }) }

    /** The versions (and dialog types) whose what's-new has been shown. */
    private fun shown(context: Context) = context.getSharedPreferences("whats_new_shown", Context.MODE_PRIVATE)
}
