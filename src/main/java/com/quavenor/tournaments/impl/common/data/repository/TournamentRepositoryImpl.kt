package com.quavenor.tournaments.impl.common.data.repository

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import io.reactivex.Flowable
import tournament.flow.TournamentInfoUpdater
import tournament.flow.TournamentStreams
import tournament.flow.TournamentStreamFactory
import tournament.requests.TournamentRequests
import tournament.requests.TournamentRestClient
import com.google.gson.reflect.TypeToken

/**
 * Keeps tournaments up to date with the tournament service's events.
 * @property streams the event streams, as updates to apply to a [TournamentInfo].
 */
class TournamentRepositoryImpl(@JvmField val streams: TournamentStreams) : tournamentdomain.TournamentRepository {

    /** The tournament service's requests and events. */
    val source = TournamentRequests()

    /** The tournament service's requests: the same as [source]. */
    val api: TournamentRequests
        get() = source

    /** The tag that the repository's streams are traced under. */
    val streamLog: String = "TournamentRepositoryImpl"

    /** The tournament service's requests that answer with lists. */
    val restClient: TournamentRestClient get() = TournamentRestClient

    /** Makes the repository's shared streams. */
    val streamFactory: TournamentStreamFactory get() = TournamentStreamFactory

    override fun register(tournamentId: Long): io.reactivex.Completable = source.register(tournamentId)

    override fun rebuy(tournamentId: Long): io.reactivex.Completable = source.rebuy(tournamentId)

    /** [initial], then its state after each event of its tournament. */
    fun observeTournament(initial: TournamentInfo): Flowable<TournamentInfo> =
        TournamentInfoUpdater(this, initial.id).invoke(initial)

    companion object {
        /** The request for the list of tournaments. */
        @JvmField
        val LIST_REQUEST: TournamentRestClient.RestRequest<List<TournamentInfo>> =
            TournamentRestClient.RestRequest("get-tournaments", object : TypeToken<List<TournamentInfo>>() {}.type)

        /** The stages in which tournaments are followed. */
        @JvmField
        val TRACKED_STATUSES: List<TournamentStatus> =
            listOf(TournamentStatus.REGISTRATION, TournamentStatus.IN_PROGRESS, TournamentStatus.FINISHED)
    }
}
