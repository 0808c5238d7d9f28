package com.quavenor.fragment.rightpanel.binary

import androidx.fragment.app.Fragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The dialog in which the expiration of a binary option deal is chosen. */
class BinaryExpirationDialog : Fragment() {
    companion object {
        const val TAG = "BinaryExpirationDialog"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(BinaryExpirationDialog::class.java, null, TAG)
    }
}
