package com.quavenor.swap

import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.portfolio.position.Position

/** Opens the swap history of a position: the screen's entry for [navEntry]'s position. */
interface ISwapHistoryModule {
    fun navEntry(position: Position): NavigatorEntry
}
