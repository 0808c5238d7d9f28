package com.quavenor.instrument.confirmation.marginforex.expiration

import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The sheet in which the margin deal's expiration is chosen, opened from its confirmation. */
class MarginExpirationChooserBottomSheet : IQFragment(R.layout.margin_expiration_chooser) {
    companion object {
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(MarginExpirationChooserBottomSheet::class.java)
    }
}
