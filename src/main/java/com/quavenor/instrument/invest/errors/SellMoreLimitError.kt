package com.quavenor.instrument.invest.errors

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The dialog telling the user that they tried to sell more than they hold of an invest asset. */
class SellMoreLimitError : IQFragment() {
    companion object {
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(SellMoreLimitError::class.java)
    }
}
