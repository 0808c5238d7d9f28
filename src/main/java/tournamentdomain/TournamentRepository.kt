package tournamentdomain

import io.reactivex.Completable

/**
 * The tournaments' repository as the tournament details factories receive it from their
 * providers.
 */
interface TournamentRepository {
    /** Registers the user in [tournamentId]; completes once the server has taken it. */
    fun register(tournamentId: Long): Completable

    /** Buys the user back into [tournamentId]; completes once the server has taken it. */
    fun rebuy(tournamentId: Long): Completable
}
