package tournamentevents

/** Something that happened to a tournament (the user joined, rebought, or it changed); its details screen refreshes on each. */
interface TournamentEvent
