/*
 * Builds the live state of one tournament by merging five update streams, all asked for with
 * tournamentId, and folding them over a starting TournamentInfo. Each emitted value is the
 * previous one with the newest update applied.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import io.reactivex.Flowable

/**
 * Updates [TournamentInfo] by the events of its tournament
 */
class TournamentInfoUpdater(@JvmField val repository: TournamentRepositoryImpl,
                            @JvmField val tournamentId: Long) : (TournamentInfo) -> Flowable<TournamentInfo> {

    override fun invoke(initial: TournamentInfo): Flowable<TournamentInfo> {
        val paramsUpdates = repository.streams.observeParams(tournamentId)
        val streams = repository.streams
        // scan emits initial first, before any update arrives. merge interleaves updates in
        // arrival order, so when two streams set the same field, the later one wins.
        return Flowable
            .merge(listOf(
                paramsUpdates,
                streams.observeRegistration(tournamentId),
                streams.observeTournament(tournamentId),
                streams.observeStatusById(tournamentId),
                streams.observeUserPositions(tournamentId))
            )
            .scan(initial) { tournament, update -> update(tournament) }
    }
}
