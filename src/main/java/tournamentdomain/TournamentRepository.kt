package tournamentdomain

/**
 * The tournaments' repository as the tournament details factories receive it from their
 * providers; none of its members is read where it is passed.
 */
interface TournamentRepository
