package com.quavenor.garvivik

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.logging.EventLogger
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The tip about margin trading shown beside the deal panel, for the instrument [ARG_INSTRUMENT];
 * [ARG_RIGHT_OFFSET] is how far from the right edge it points. A tap anywhere closes it.
 */
class GarviVikInfoDialog : DialogFragment() {

    /** Closes the tip. */
    fun close() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "GarviVikInfoDialog"
        const val ARG_INSTRUMENT = "ARG_INSTRUMENT"
        const val ARG_RIGHT_OFFSET = "ARG_RIGHT_OFFSET"

        /** The tip for the instrument named [instrumentName]. */
        @JvmStatic
        fun navEntry(instrumentName: String): NavigatorEntry =
            NavigatorEntry.from(GarviVikInfoDialog::class.java, Bundle().apply { putString(ARG_INSTRUMENT, instrumentName) }, TAG)

        /** The entry of the tip for the instrument that [instrument] stands for (as the popup carries it, an int). */
        fun navEntry(instrument: Int): NavigatorEntry =
            NavigatorEntry.from(GarviVikInfoDialog::class.java, Bundle().apply { putInt(ARG_INSTRUMENT, instrument) }, TAG)

        /** Sends an analytics event of the tip. */
        @JvmStatic
        fun trackEvent(type: String, name: String, params: Any?) = EventLogger.log(type, name, params)
    }
}
