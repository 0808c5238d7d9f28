package com.quavenor.core.powered_by_badge

import android.net.Uri
import com.google.gson.JsonObject

/** How the "powered by" brand badge shows: not at all, or its image with the link it opens. */
sealed class PoweredByBadgeState {
    object Hidden : PoweredByBadgeState()

    /**
     * The badge shows [drawableRes]; a tap opens [data] and is reported as [eventName] with
     * [promotionAnalyticsParams].
     */
    data class Visible(
        val drawableRes: Int,
        val data: Uri,
        val eventName: String,
        val promotionAnalyticsParams: JsonObject,
    ) : PoweredByBadgeState()
}
