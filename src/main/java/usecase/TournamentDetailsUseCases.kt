package usecase

import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** The time line of a tournament's details screen. */
interface ConfirmationStore {
    fun observe(tournamentId: Long): Flowable<TournamentDetailsTime>
}

/** The action button of a tournament's details screen; disposing it ends its running requests. */
interface TournamentDetailsButtonUseCase : Disposable {
    fun observe(tournamentId: Long): Flowable<TournamentDetailsButton>
}

/** The participants statistics of a tournament's details screen. */
interface TournamentDetailsStatisticsUseCase {
    fun observe(tournamentId: Long): Flowable<TournamentDetailsStatistics>
}

/** The information tab of a tournament's details screen, loaded once. */
interface TournamentDetailsInformationUseCase {
    fun load(tournamentId: Long): Single<TournamentDetailsInformation>
}

/** The leaderboard tab of a tournament's details screen. */
interface TournamentDetailsLeaderboardUseCase {
    fun observe(tournamentId: Long): Flowable<TournamentDetailsLeaderboard>
}

/** Whether any part of a tournament's details screen is still loading. */
interface TournamentDetailsLoadingUseCase {
    fun observeLoading(): Flowable<Boolean>

    /** Loads the screen's parts again, as after a failed load. */
    fun reload()
}
