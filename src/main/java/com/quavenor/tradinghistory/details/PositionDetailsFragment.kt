package com.quavenor.tradinghistory.details

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.portfolio.position.Position

/** The details of one position of the trading history; its position model is the argument "arg.position_model". */
class PositionDetailsFragment : IQFragment() {

    /** The position shown, as [navEntry] hands it over. */
    var position: Position? = null

    companion object {
        /** The screen of [position]'s details, tagged with the class name. */
        @JvmStatic
        fun navEntry(position: Position): NavigatorEntry =
            NavigatorEntry(PositionDetailsFragment::class.java.name, { PositionDetailsFragment().also { it.position = position } })
    }
}
