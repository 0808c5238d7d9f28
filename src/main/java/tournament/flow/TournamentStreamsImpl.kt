/*
 * Turns five raw request flows into streams of update functions: each incoming item becomes a
 * lambda that takes a TournamentInfo and returns a changed copy for the consumer to apply to its
 * state. The single-tournament methods drop items of other ids before mapping. The list methods
 * keep all items and compare ids inside the lambda, so one update applied over a whole list
 * changes only the matching entry. The companion helpers do the copying.
 */
package tournament.flow

import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.tournaments.impl.common.data.model.TournamentPosition
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.tournaments.impl.common.data.model.TournamentStatusInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentUserRegistered
import tournament.requests.TournamentRequests
import io.reactivex.Flowable

class TournamentStreamsImpl(val requests: TournamentRequests) : TournamentStreams {

    /**
     * Each flow is requested once, at construction, and every method below chains on these same
     * instances rather than calling requests again.
     */
    val paramsFlow: Flowable<TournamentParams> = requests.observeParams()
    val registrationFlow: Flowable<TournamentUserRegistered> = requests.observeUserRegistered()
    val infoFlow: Flowable<TournamentInfo> = requests.observeInfos()
    val statusFlow: Flowable<TournamentStatusInfo> = requests.observeStatuses()
    val positionFlow: Flowable<TournamentPosition> = requests.observePositions()

    /**
     * Filters by status only, not by id, and the lambda merges into whatever TournamentInfo it
     * gets; observeLeaderboards adds the id check for lists.
     */
    override fun observeParamsByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = paramsFlow
        .filter { it.status in validStatuses }
        .map { params -> { info: TournamentInfo -> info.mergeParams(params) } }

    /**
     * Kind 0 makes the mapper return a Boolean typed as Any, hence the cast in the filter;
     * paramsFlow only carries TournamentParams, so the mapper's own cast holds.
     */
    override fun observeParams(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo> {
        val matcher = IdFilterMapper(tournamentId, 0)
        return paramsFlow
            .filter { matcher(it) as Boolean }
            .map { params -> { info: TournamentInfo -> info.mergeParams(params) } }
    }

    /**
     * A position update copies only coinPrice into the info.
     */
    override fun observeUserPositions(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo> = positionFlow
        .filter { it.tournamentId == tournamentId }
        .map { position -> { info: TournamentInfo -> info.withPosition(position) } }

    /**
     * There is no id filter and no id check, so every registration is written into any info it is
     * applied to; observeParticipants is the id-checked form.
     */
    override fun observeRegistrations(): Flowable<(TournamentInfo) -> TournamentInfo> = registrationFlow
        .map { registration -> { info: TournamentInfo -> info.withRegistration(registration) } }

    override fun observeRegistration(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo> = registrationFlow
        .filter { it.tournamentId == tournamentId }
        .map { registration -> { info: TournamentInfo -> info.withRegistration(registration) } }

    /**
     * Like observeRegistrations, this has no id check, so each position's coinPrice lands on
     * whatever info it is applied to.
     */
    override fun observeAllPositions(): Flowable<(TournamentInfo) -> TournamentInfo> = positionFlow
        .map { position -> { info: TournamentInfo -> info.withPosition(position) } }

    override fun observeStatusesByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = statusFlow
        .filter { it.status in validStatuses }
        .map { statusInfo -> { info: TournamentInfo -> info.withStatus(statusInfo) } }

    /**
     * The lambda ignores its argument and returns the new info whole, so any field merged earlier
     * by another stream is lost unless the new info carries it too.
     */
    override fun observeTournament(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo> = infoFlow
        .filter(TournamentInfoIdMatcher(tournamentId)::invoke)
        .map { updated -> { _: TournamentInfo -> updated } }

    /**
     * Passing the matcher by method reference gives the same result as comparing tournamentId
     * inline.
     */
    override fun observeStatusById(tournamentId: Long): Flowable<(TournamentInfo) -> TournamentInfo> = statusFlow
        .filter(TournamentStatusIdMatcher(tournamentId)::invoke)
        .map { statusInfo -> { info: TournamentInfo -> info.withStatus(statusInfo) } }

    /**
     * This filters by status with no id check, and each emitted info replaces the state whole.
     */
    override fun observeByStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = infoFlow
        .filter { it.status in validStatuses }
        .map { updated -> { _: TournamentInfo -> updated } }

    /**
     * Example: a status for tournament 7 applied over infos with ids 5 and 7 changes only the
     * second; the first comes back as the same instance.
     */
    override fun observeStatuses(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = statusFlow
        .filter { it.status in validStatuses }
        .map { statusInfo -> { info: TournamentInfo -> if (info.id == statusInfo.tournamentId) info.withStatus(statusInfo) else info } }

    /**
     * There is no status filter here, so registrations for every tournament pass and the id check
     * happens per info.
     */
    override fun observeParticipants(): Flowable<(TournamentInfo) -> TournamentInfo> = registrationFlow
        .map { registration -> { info: TournamentInfo -> if (info.id == registration.tournamentId) info.withRegistration(registration) else info } }

    /**
     * This is the same merge as observeParamsByStatuses, but it is applied only where info.id
     * equals params.id.
     */
    override fun observeLeaderboards(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = paramsFlow
        .filter { it.status in validStatuses }
        .map { params -> { info: TournamentInfo -> if (info.id == params.id) info.mergeParams(params) else info } }

    /**
     * A matching info is replaced whole by the new one, so earlier merged fields are dropped for
     * that entry.
     */
    override fun observeResults(validStatuses: List<TournamentStatus>): Flowable<(TournamentInfo) -> TournamentInfo> = infoFlow
        .filter { it.status in validStatuses }
        .map { updated -> { info: TournamentInfo -> if (info.id == updated.id) updated else info } }

    /**
     * Only the entry whose id equals position.tournamentId gets the new coinPrice.
     */
    override fun observeBalances(): Flowable<(TournamentInfo) -> TournamentInfo> = positionFlow
        .map { position -> { info: TournamentInfo -> if (info.id == position.tournamentId) info.withPosition(position) else info } }

    /** [info] with the registration of [registration]. */
    @JvmName("withRegistrationOf")
    fun withRegistration(info: TournamentInfo, registration: TournamentUserRegistered): TournamentInfo =
        info.withRegistration(registration)

    /** [info] with the coin price of [position]. */
    @JvmName("withPositionOfInstance")
    fun withPosition(info: TournamentInfo, position: TournamentPosition): TournamentInfo =
        info.withPosition(position)

    /**
     * The extensions live here so the lambdas and instance helpers can call them on a
     * TournamentInfo; each builds its result through copy and leaves the receiver as it was.
     */
    companion object {
        // Only the status value is taken from the TournamentStatusInfo; none of its other fields
        // are used.
        @JvmStatic
        fun TournamentInfo.withStatus(status: TournamentStatusInfo): TournamentInfo = copy(status = status.status)

        @JvmStatic
        fun TournamentInfo.withPosition(position: TournamentPosition): TournamentInfo = copy(coinPrice = position.coinPrice)

        /** The same as [withPosition] on [info], for the callers that pass the tournament as an argument. */
        @JvmName("withPositionOf")
        fun withPosition(info: TournamentInfo, position: TournamentPosition): TournamentInfo = info.withPosition(position)

        // registration and isRegistered are set together from one event, so they never come from
        // two different events.
        @JvmStatic
        fun TournamentInfo.withRegistration(registrationInfo: TournamentUserRegistered): TournamentInfo =
            copy(registration = registrationInfo.registration, isRegistered = registrationInfo.isRegistered)

        // Example: params with participantsCount = 12 and every other field null give a copy with
        // participantsCount 12 and the rest unchanged. A null can never clear a field, and fields
        // not listed, such as id and coinPrice, are never touched.
        @JvmStatic
        fun TournamentInfo.mergeParams(params: TournamentParams): TournamentInfo {
            // Values present in the params replace the current ones, missing ones keep them
            return copy(
                currency = params.currency ?: currency,
                classIds = params.classIds ?: classIds,
                maxParticipants = params.maxParticipants ?: maxParticipants,
                multiplier = params.multiplier ?: multiplier,
                endTime = params.endTime ?: endTime,
                startTime = params.startTime ?: startTime,
                status = params.status ?: status,
                prizeFund = params.prizeFund ?: prizeFund,
                entranceFee = params.entranceFee ?: entranceFee,
                duration = params.duration ?: duration,
                isRebuyEnabled = params.isRebuyEnabled ?: isRebuyEnabled,
                rebuyPrice = params.rebuyPrice ?: rebuyPrice,
                participantsCount = params.participantsCount ?: participantsCount,
                name = params.name ?: name
            )
        }
    }
}
