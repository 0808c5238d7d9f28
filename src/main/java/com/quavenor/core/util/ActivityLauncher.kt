package com.quavenor.core.util

import android.app.Activity
import android.content.Intent
import com.quavenor.portfolio.activity.PortfolioActivity

/**
 * Opens the left panel's content on phones, where it has no room beside the trade room: the
 * portfolio screen, as its own activity.
 */
object ActivityLauncher {

    /** Starts the portfolio screen over [activity]. */
    @JvmStatic
    fun launch(activity: Activity) {
        activity.startActivity(Intent(activity, PortfolioActivity::class.java))
    }
}
