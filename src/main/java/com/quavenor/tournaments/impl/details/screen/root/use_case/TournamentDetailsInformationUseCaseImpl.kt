package com.quavenor.tournaments.impl.details.screen.root.use_case

import com.quavenor.core.util.DateFormats
import com.quavenor.core.util.TimeSource
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import io.reactivex.Single
import tournament.flow.TournamentWinnersSource
import usecase.TournamentDetailsInformationUseCase
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The information tab of a tournament's details: the tournament's start and end (its times are in
 * seconds) as a date and a time each, and its status, read once from [winnersSource].
 */
class TournamentDetailsInformationUseCaseImpl(
    val timeSource: TimeSource,
    val winnersSource: TournamentWinnersSource,
) : TournamentDetailsInformationUseCase {

    override fun load(tournamentId: Long): Single<TournamentDetailsInformation> =
        winnersSource.observeTournament(tournamentId)
            .firstOrError()
            .map(::toInformation)

    private fun toInformation(info: TournamentInfo): TournamentDetailsInformation {
        val start = Date(TimeUnit.SECONDS.toMillis(info.startTime))
        val end = Date(TimeUnit.SECONDS.toMillis(info.endTime))
        return TournamentDetailsInformation(
            startDate = DateFormats.date.format(start),
            startTime = DateFormats.timeFormat.format(start),
            endDate = DateFormats.date.format(end),
            endTime = DateFormats.timeFormat.format(end),
            status = info.status,
        )
    }

    /** Formats the start and end times (epoch ms) as a time of day. */
    val timeFormatter: java.text.DateFormat
        get() = DateFormats.timeFormat

    companion object {
        /** Formats the start and end days. */
        @JvmStatic
        val dateFormat: java.text.DateFormat
            get() = DateFormats.date
    }
}
