package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import io.reactivex.Flowable

/**
 * Streams of updates to apply to a [TournamentInfo].
 */
interface TournamentStreams {
    /**
     * Each stream emits functions, not values; applying them in order to an info gives its current
     * state.
     */
    fun observeParamsByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeParams(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeUserPositions(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo>
    /**
     * Carries updates for every tournament, so the caller must match ids itself.
     */
    fun observeRegistrations(): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeRegistration(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeAllPositions(): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeStatusesByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeTournament(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeStatusById(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo>
    fun observeByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>

    /*
     * The streams below serve a list of tournaments: each update changes only the tournament of
     * its own id and hands any other back as it is.
     */
    /** Status changes of the tournaments in [validStatuses]. */
    fun observeStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>
    /** Registrations of the user, which change a tournament's participation. */
    fun observeParticipants(): Flowable<(TournamentInfo) -> TournamentInfo>
    /** Changed params (participants count, prize fund, ...) of the tournaments in [validStatuses]. */
    fun observeLeaderboards(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>
    /** Whole new states of the tournaments in [validStatuses]. */
    fun observeResults(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo>
    /** The user's tournament balance (its coin price), from the position events. */
    fun observeBalances(): Flowable<(TournamentInfo) -> TournamentInfo>
}
