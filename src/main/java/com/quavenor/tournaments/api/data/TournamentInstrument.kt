package com.quavenor.tournaments.api.data

/** The kinds of instrument a tournament may be traded with. */
enum class TournamentInstrument {
    BINARY,
    DIGITAL,
    BLITZ,
}
