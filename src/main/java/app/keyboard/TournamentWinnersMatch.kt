package app.keyboard

import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import tournament.flow.TournamentWinnersIdMatcher

/** Whether [value] (tournament winners, handed on untyped by this package's adapters) are the matcher's tournament's. */
fun TournamentWinnersIdMatcher.invoke(value: Any): Boolean = invoke(value as TournamentWinners)
