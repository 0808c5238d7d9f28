package com.quavenor.dialogs.whatsnew

import com.quavenor.core.ui.fragment.IQFragment

/** Opens the what's-new dialogs over a screen. */
interface IWhatsNewDelegate {
    /** Shows the what's-new dialog of [dialogType] over [fragment]. */
    fun showDialog(fragment: IQFragment, dialogType: String)

    /** Whether the what's-new of the app version [versionCode] is still to be shown in [activity]. */
    fun shouldShow(activity: android.app.Activity, versionCode: String): Boolean

    /** The path of the what's-new video of [versionCode]; empty when it has none. */
    fun load(versionCode: String): io.reactivex.Single<com.quavenor.core.util.Optional<String>>
}
