package com.quavenor.tournaments.impl.details.screen.root.model

/** Look of the details screen. */
enum class TournamentDetailsStyle { DEFAULT, CHRISTMAS }
