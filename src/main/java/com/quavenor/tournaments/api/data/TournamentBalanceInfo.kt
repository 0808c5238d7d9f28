package com.quavenor.tournaments.api.data

import java.math.BigDecimal

/** The user's [balance] in a tournament, and whether the tournament is running ([isActive]). */
data class TournamentBalanceInfo(
    val balance: BigDecimal,
    val isActive: Boolean,
)
