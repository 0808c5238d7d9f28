package com.quavenor.new_year_theme

/** Decides which tournaments get the holiday look. */
fun interface ChristmasSettings {
    fun isChristmasTournament(tournamentId: Long): Boolean
}
