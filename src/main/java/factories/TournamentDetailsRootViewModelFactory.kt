/*
 * Builds the tournament details screen's view model for one tournament id. The factory checks that
 * the requested class can hold a TournamentDetailsRootViewModel, then asks the dependencies
 * interface for each constructor argument in turn. Every create call makes a new view model and
 * calls each dependency getter once.
 */
package factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tournaments.navigation.TournamentsNavigationRouterHolder
import app.tournaments.navigation.TournamentsNavigatorHolder
import com.quavenor.core.rx.SchedulerProvider
import com.quavenor.new_year_theme.ChristmasSettings
import com.quavenor.tournaments.impl.common.data.analytics.TournamentsAnalytics
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import tournament.flow.TournamentWinnersSource
import usecase.ConfirmationStore
import usecase.TournamentDetailsButtonUseCase
import usecase.TournamentDetailsInformationUseCase
import usecase.TournamentDetailsLeaderboardUseCase
import usecase.TournamentDetailsLoadingUseCase
import usecase.TournamentDetailsStatisticsUseCase

/** What a tournament details screen's view model is built from, besides the tournament id. */
interface TournamentDetailsRootDependencies {
    fun navigation(): TournamentsNavigatorHolder
    fun composeNavigation(): TournamentsNavigationRouterHolder
    fun tournamentRepository(): TournamentWinnersSource
    fun timeUseCase(): ConfirmationStore
    fun buttonUseCase(): TournamentDetailsButtonUseCase
    fun statisticsUseCase(): TournamentDetailsStatisticsUseCase
    fun informationUseCase(): TournamentDetailsInformationUseCase
    fun leaderboardUseCase(): TournamentDetailsLeaderboardUseCase
    fun loadingUseCase(): TournamentDetailsLoadingUseCase
    fun analytics(): TournamentsAnalytics
    fun schedulers(): SchedulerProvider
    fun christmasSettings(): ChristmasSettings
}

/** Makes the [TournamentDetailsRootViewModel] of [tournamentId] from [dependencies]. */
class TournamentDetailsRootViewModelFactory(
    private val dependencies: TournamentDetailsRootDependencies,
    private val tournamentId: Long,
) : ViewModelProvider.Factory {

    /**
     * The cast to T is sound because the check below requires T to be a supertype of the class
     * built here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for TournamentDetailsRootViewModel itself or any supertype, such as
        // ViewModel::class.java; any other class throws IllegalArgumentException.
        require(modelClass.isAssignableFrom(TournamentDetailsRootViewModel::class.java)) {
            "Unknown view model class $modelClass"
        }
        // Inside with, each bare getter call below resolves against dependencies.
        return with(dependencies) {
            // Arguments are positional, with tournamentId first; the getters' order here must
            // follow the constructor's parameter order.
            TournamentDetailsRootViewModel(
                tournamentId,
                navigation(),
                composeNavigation(),
                tournamentRepository(),
                timeUseCase(),
                buttonUseCase(),
                statisticsUseCase(),
                informationUseCase(),
                leaderboardUseCase(),
                loadingUseCase(),
                analytics(),
                schedulers(),
                christmasSettings(),
            )
        } as T
    }
}
