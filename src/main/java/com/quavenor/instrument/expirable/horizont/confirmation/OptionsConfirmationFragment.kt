package com.quavenor.instrument.expirable.horizont.confirmation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The confirmation of an options deal. With [ARG_FORCE_OPEN] it opens even where the user chose to
 * skip confirmations.
 */
class OptionsConfirmationFragment : Fragment() {

    companion object {
        const val TAG = "OptionsConfirmationFragment"
        const val ARG_FORCE_OPEN = "ARG_FORCE_OPEN"

        @JvmStatic
        fun navEntry(forceOpen: Boolean): NavigatorEntry =
            NavigatorEntry.from(
                OptionsConfirmationFragment::class.java,
                Bundle().apply { putBoolean(ARG_FORCE_OPEN, forceOpen) },
                TAG
            )
    }
}
