package com.quavenor.core.util

import android.content.res.Resources

/** Facts about the device's display. */
object DisplayUtils {
    /** Whether the display is a tablet's: its smallest width is 600dp or more. */
    @JvmStatic
    fun isTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600
}
