package tournamentdomain

/**
 * The tournament balance as the details button use case receives it from its provider; none of
 * its members is read where it is passed.
 */
interface TournamentBalance
