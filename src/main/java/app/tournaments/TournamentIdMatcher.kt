package app.tournaments

/** Matches tournament winners by their tournament id, as [tournament.flow.TournamentWinnersIdMatcher]. */
typealias TournamentIdMatcher = tournament.flow.TournamentWinnersIdMatcher
