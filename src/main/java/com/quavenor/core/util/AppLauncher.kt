package com.quavenor.core.util

import android.app.Activity
import com.quavenor.activity.LanteRelActivity

/** Opens the app's main screen, the trade room, once the user is signed in. */
object AppLauncher {

    /** Starts the trade room as a new task and closes [activity], the screen that led to it. */
    @JvmStatic
    fun open(activity: Activity) {
        activity.startActivity(LanteRelActivity.createIntent(activity))
        activity.finish()
    }
}
