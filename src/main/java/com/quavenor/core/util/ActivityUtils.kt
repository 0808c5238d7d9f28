package com.quavenor.core.util

import android.app.Activity
import android.content.Intent

/** Ends or restarts an activity. */
object ActivityUtils {
    @JvmStatic fun close(activity: Activity) = activity.finish()

    /** Starts the app again from its launch screen, on a fresh task, and ends [activity]. */
    @JvmStatic fun restart(activity: Activity) {
        val launch = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        if (launch == null) {
            activity.recreate()
            return
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(launch)
        activity.finish()
    }

    /** Tells the user over [activity] that its work failed. */
    @JvmStatic fun handleError(activity: Activity) {
        android.widget.Toast.makeText(activity, com.quavenor.R.string.something_went_wrong, android.widget.Toast.LENGTH_SHORT).show()
    }
}
