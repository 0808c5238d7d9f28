package com.quavenor.instrument.expirations.blitz

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen in which the duration of a blitz option deal is chosen. */
class BlitzExpirationFragment : Fragment() {
    companion object {
        const val TAG = "BlitzExpirationFragment"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(BlitzExpirationFragment::class.java, null, TAG)
    }
}
