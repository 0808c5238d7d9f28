package com.quavenor.tournaments.impl.is_over

/** What runs when the user closes the tournament-is-over dialog. */
interface TournamentOverAction : () -> Unit
