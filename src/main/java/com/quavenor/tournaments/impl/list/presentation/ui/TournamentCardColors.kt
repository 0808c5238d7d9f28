package com.quavenor.tournaments.impl.list.presentation.ui

import com.quavenor.R

/** Colour resources of the tournament cards. */
object TournamentCardColors {
    /** Start of the holiday card's background gradient. */
    @JvmField
    val christmas_gradient_start_color: Int = R.color.christmas_gradient_start_color
}
