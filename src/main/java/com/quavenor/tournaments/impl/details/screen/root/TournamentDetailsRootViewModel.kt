/*
 * Loads and holds the tournament details screen state for one tournament ID. At construction it
 * subscribes to seven sources and writes each result into its own Compose state, switching to the
 * main scheduler before every write. Each failure is logged and then swallowed, leaving that state
 * at its initial or last received value. Every subscription is passed to addDisposable. The click
 * handlers post navigation commands or send analytics events, and none of them changes screen
 * state.
 */
package com.quavenor.tournaments.impl.details.screen.root

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quavenor.core.rx.SchedulerProvider
import com.quavenor.new_year_theme.ChristmasSettings
import com.quavenor.tournaments.impl.common.data.analytics.TournamentsAnalytics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsButton
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsInformation
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStyle
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTab
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import io.reactivex.rxkotlin.subscribeBy
import logging.tagOf
import tournament.flow.TournamentWinnersSource
import app.tournaments.navigation.TournamentsNavigationRouterHolder
import app.tournaments.navigation.TournamentsNavigatorHolder
import usecase.ConfirmationStore
import usecase.TournamentDetailsButtonUseCase
import usecase.TournamentDetailsInformationUseCase
import usecase.TournamentDetailsLeaderboardUseCase
import usecase.TournamentDetailsLoadingUseCase
import usecase.TournamentDetailsStatisticsUseCase
import viewmodel.BaseViewModel

/**
 * ViewModel for Tournament details screen.
 *
 * @property tournamentId displayed tournament ID.
 * @property navigation propagates navigation events.
 * @property composeNavigation propagates navigation event for Compose screen flow.
 * @property tournamentRepository handles tournament-related data.
 * @property timeUseCase time-related business logic.
 * @property buttonUseCase button business logic.
 * @property statisticsUseCase participants statistics business logic.
 * @property informationUseCase informational tab business logic.
 * @property leaderboardUseCase leaderboard tab business logic.
 * @property loadingUseCase shared loading state management.
 * @property analytics handles analytical events.
 * @property schedulers provides Schedulers for concurrency utils.
 * @property christmasSettings decides whether the tournament uses the Christmas style.
 */
class TournamentDetailsRootViewModel(
    val tournamentId: Long,
    private val navigation: TournamentsNavigatorHolder,
    private val composeNavigation: TournamentsNavigationRouterHolder,
    private val tournamentRepository: TournamentWinnersSource,
    private val timeUseCase: ConfirmationStore,
    private val buttonUseCase: TournamentDetailsButtonUseCase,
    private val statisticsUseCase: TournamentDetailsStatisticsUseCase,
    private val informationUseCase: TournamentDetailsInformationUseCase,
    private val leaderboardUseCase: TournamentDetailsLeaderboardUseCase,
    private val loadingUseCase: TournamentDetailsLoadingUseCase,
    private val analytics: TournamentsAnalytics,
    private val schedulers: SchedulerProvider,
    private val christmasSettings: ChristmasSettings,
) : BaseViewModel() {

    companion object {
        /**
         * Log tag derived from this class and shared by every error log below.
         */
        val TAG = tagOf(TournamentDetailsRootViewModel::class)
    }

    /**
     * Empty until the first tournament emission supplies its league name, and stays empty if that
     * load fails.
     */
    val title: MutableState<String> = mutableStateOf("")

    val time: MutableState<TournamentDetailsTime> = mutableStateOf(TournamentDetailsTime.DEFAULT)

    /**
     * Chosen once at construction from the tournament ID; nothing below changes it afterwards.
     */
    val style: MutableState<TournamentDetailsStyle> = mutableStateOf(
        if (christmasSettings.isChristmasTournament(tournamentId)) {
            TournamentDetailsStyle.CHRISTMAS
        } else {
            TournamentDetailsStyle.DEFAULT
        }
    )

    val button: MutableState<TournamentDetailsButton> =
        mutableStateOf(TournamentDetailsButton.DEFAULT)

    val statistics: MutableState<TournamentDetailsStatistics> =
        mutableStateOf(TournamentDetailsStatistics.DEFAULT)

    val information: MutableState<TournamentDetailsInformation> =
        mutableStateOf(TournamentDetailsInformation.DEFAULT)

    val leaderboard: MutableState<TournamentDetailsLeaderboard> =
        mutableStateOf(TournamentDetailsLeaderboard.DEFAULT)

    /**
     * Starts as true until the loading use case first emits; only that stream writes it.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /** Asks for the screen's data to be loaded again. */
    val reloadTrigger = ReloadTrigger()

    /** The same as [reloadTrigger], under the name the events tab's callbacks use. */
    val reloadEvents: ReloadTrigger get() = reloadTrigger

    init {
        // firstOrError takes only the first tournament emission and turns an empty completion into
        // an error. So the title is set at most once, and later repository updates are ignored.
        addDisposable(
            tournamentRepository
                .observeTournament(tournamentId)
                .firstOrError()
                .doOnError { error ->
                    Log.e(TAG, "Failed to load the tournament", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onSuccess = { tournament ->
                        title.value = tournament.leagueName
                    }
                )
        )

        // Same pattern for each stream below. doOnError logs before the switch to the main
        // scheduler. The empty onError stops the failure from reaching RxJava's global error
        // handler as an unhandled error. Every onNext overwrites the state, so the screen follows
        // each emission.
        addDisposable(
            timeUseCase
                .observe(tournamentId)
                .doOnError { error ->
                    Log.e(TAG, "Failed to get the tournament time", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onNext = { timeUi ->
                        time.value = timeUi
                    }
                )
        )

        addDisposable(buttonUseCase)

        addDisposable(
            buttonUseCase
                .observe(tournamentId)
                .doOnError { error ->
                    Log.e(TAG, "Failed to get the button state", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onNext = { buttonUi ->
                        button.value = buttonUi
                    }
                )
        )

        addDisposable(
            statisticsUseCase
                .observe(tournamentId)
                .doOnError { error ->
                    Log.e(TAG, "Failed to get the tournament statistics", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onNext = { statisticsUi ->
                        statistics.value = statisticsUi
                    }
                )
        )

        // Unlike the other sources, information is loaded once as a single result. After that,
        // nothing here refreshes it for the life of this view model.
        addDisposable(
            informationUseCase
                .load(tournamentId)
                .doOnError { error ->
                    Log.e(TAG, "Failed to fetch the tournament information", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onSuccess = { newState ->
                        information.value = newState
                    }
                )
        )

        addDisposable(
            leaderboardUseCase
                .observe(tournamentId)
                .doOnError { error ->
                    Log.e(TAG, "Failed to fetch the tournament leaderboard", error)
                }
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = {},
                    onNext = { leaderboardUi ->
                        leaderboard.value = leaderboardUi
                    }
                )
        )

        // Here the error is logged in onError itself, after the switch to the main scheduler,
        // rather than through doOnError. A failure before any emission leaves isLoading at true.
        addDisposable(
            loadingUseCase
                .observeLoading()
                .observeOn(schedulers.mainScheduler)
                .subscribeBy(
                    onError = { error ->
                        Log.e(TAG, "Failed to receive the loading state", error)
                    },
                    onNext = { loading ->
                        isLoading.value = loading
                    }
                )
        )
    }

    /**
     * Builds the close command from the navigator and posts it through the holder's commands. The
     * screen also calls this for the system back press.
     */
    fun onCloseClick() {
        navigation.commands.postValue(navigation.navigator.close())
    }

    /**
     * Only reports the clicked tab to analytics, with the tournament ID; no state held here
     * changes on a tab switch.
     */
    fun onTabClick(tab: TournamentDetailsTab) {
        when (tab) {
            TournamentDetailsTab.INFORMATION -> analytics.onInformationTabClick(tournamentId)
            TournamentDetailsTab.LEADERBOARD -> analytics.onLeaderboardTabClick(tournamentId)
        }
    }

    /**
     * Posts through the Compose navigation holder, not the one onCloseClick uses, to open the
     * prize pool screen.
     */
    fun onPrizePoolClick() {
        composeNavigation.commands.postValue(composeNavigation.navigator.openPrizePool())
    }
}
