package com.quavenor.core.features.toggles

import android.util.Log

/** Analytics of the feature toggles; logs only. */
open class TogglesAnalytics {
    /** Where a toggles error came from. */
    enum class Type { SOCKET, HTTP }

    /** Logs the error [throwable] of [type]; nothing is sent. */
    open fun trackError(type: Type, throwable: Throwable) {
        Log.w("TogglesAnalytics", "toggles error ($type)", throwable)
    }
}
