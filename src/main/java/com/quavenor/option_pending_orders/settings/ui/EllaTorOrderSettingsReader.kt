package com.quavenor.option_pending_orders.settings.ui

import android.os.Bundle
import com.quavenor.popups_api.EllaTorOrderSettingsPopup

/** Reads the order settings screen's starting state from its arguments, the typed way of Android 13 and later. */
object EllaTorOrderSettingsReader {

    /** The state stored under [key], or null when there is none. */
    @JvmStatic
    fun read(bundle: Bundle, key: String): EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState? =
        bundle.getParcelable(key, EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState::class.java)
}
