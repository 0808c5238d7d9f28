package tournamentsdi

import androidx.lifecycle.LifecycleOwner
import app.functions4.ActionFunction
import app.popup.PopupRepositoryImpl
import app.tournaments.navigation.ScopedProviderFactory
import app.tournaments.navigation.TournamentsNavigationRouterFactory
import app.tournaments.navigation.TournamentsNavigationRouterHolder
import app.tournaments.navigation.TournamentsNavigator
import app.tournaments.navigation.TournamentsNavigatorHolder
import app.tournaments.navigation.TournamentsNavigatorImpl
import balance.BalanceMediator
import com.quavenor.core.rx.SchedulerProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.IDialogRouter
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.new_year_theme.ChristmasSettings
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalyticsImpl
import com.quavenor.tournaments.impl.common.data.analytics.TournamentAnalyticsProvider
import com.quavenor.tournaments.impl.common.data.analytics.TournamentsAnalytics
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsLeaderboard
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsStatistics
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.tournaments.impl.details.screen.root.use_case.TournamentDetailsButtonUseCaseImpl
import com.quavenor.tournaments.impl.no_money.TournamentsNoMoneySource
import factories.TournamentDetailsRootDependencies
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import tournament.flow.TournamentWinnersSource
import tournamentdomain.TournamentBalance
import tournamentdomain.TournamentRegistrar
import tournamentdomain.TournamentRepository
import tournaments.TournamentDetailsButtonFactory
import tournaments.TournamentDetailsButtonUseCaseFactory
import tournaments.TournamentDetailsInformationFactory
import tournaments.TournamentTimeUseCase
import tournamentsnavigation.TournamentsRouter
import tracking.AnalyticsModule
import usecase.ConfirmationStore
import usecase.TournamentDetailsButtonUseCase
import usecase.TournamentDetailsLeaderboardUseCase
import usecase.TournamentDetailsLoadingUseCase
import usecase.TournamentDetailsStatisticsUseCase
import java.math.BigDecimal

/**
 * What one tournament details screen's view model is built from, made as the tournaments' own
 * factories make it (the button, information, analytics and navigation providers) over the app's
 * [component] and the tournament service's [repository]. One instance serves one screen: its
 * navigation and button are kept, so the screen that runs their commands reads the same ones.
 */
class AppTournamentDetailsDependencies(
    private val component: TournamentsComponent,
    private val repository: TournamentRepositoryImpl,
) : TournamentDetailsRootDependencies {

    private val core get() = IQHorApplication.componentHolder.component as components.CoreComponent2

    private val navigator: TournamentsNavigatorImpl by lazy {
        TournamentsNavigatorImpl(PopupRepositoryImpl.instance, IDialogRouter.getInstance(), core.getLeftPanelRouter())
    }
    private val navigation: TournamentsNavigatorHolder by lazy {
        ScopedProviderFactory(object : app.inject.InstanceProvider<Any> { override fun get(): Any = navigator }, 0).get() as TournamentsNavigatorHolder
    }
    private val composeNavigation: TournamentsNavigationRouterHolder by lazy {
        TournamentsNavigationRouterFactory().get() as TournamentsNavigationRouterHolder
    }
    private val analytics: TournamentAnalyticsImpl by lazy {
        TournamentAnalyticsProvider(AnalyticsModule.AnalyticsProvider(core), 0).get() as TournamentAnalyticsImpl
    }
    private val loading = Loading()
    private val button: TournamentDetailsButtonUseCase by lazy {
        val buttonImpl = TournamentDetailsButtonUseCaseFactory(
            provide(BalanceMediator.balances),
            provide(component.tournamentRepository()),
            provide(repository as TournamentRepository),
            provide(object : TournamentBalance {}),
            provide(SelectedBalanceRegistrar(BalanceMediator.balances)),
            provide(Router(navigator)),
            provide(analytics),
            TournamentsComponent.TournamentAnalyticsProvider(component),
        )
        TournamentDetailsButtonFactory(buttonImpl, TournamentsComponent.NewYearThemeProvider(component)).get() as TournamentDetailsButtonUseCase
    }

    override fun navigation(): TournamentsNavigatorHolder = navigation
    override fun composeNavigation(): TournamentsNavigationRouterHolder = composeNavigation
    override fun tournamentRepository(): TournamentWinnersSource = component.tournamentRepository()
    override fun timeUseCase(): ConfirmationStore = Time(component.tournamentRepository())
    override fun buttonUseCase(): TournamentDetailsButtonUseCase = button
    override fun statisticsUseCase(): TournamentDetailsStatisticsUseCase = Statistics(component.tournamentRepository(), loading)
    override fun informationUseCase() = TournamentDetailsInformationFactory(
        TournamentsComponent.TimeProvider(component), provide(component.tournamentRepository())
    ).get() as usecase.TournamentDetailsInformationUseCase
    override fun leaderboardUseCase(): TournamentDetailsLeaderboardUseCase = Leaderboard(repository)
    override fun loadingUseCase(): TournamentDetailsLoadingUseCase = loading
    override fun analytics(): TournamentsAnalytics = analytics
    override fun schedulers(): SchedulerProvider = app.account.SchedulerProvider

    /** No tournament is given the holiday look: nothing names which ones are. */
    override fun christmasSettings(): ChristmasSettings = ChristmasSettings { false }

    /**
     * Runs on [fragment], while [owner] is started, the commands that the screen's navigation and
     * its button post (close, messages, the no-money popup).
     */
    fun runCommands(owner: LifecycleOwner, fragment: IQFragment) {
        navigation.commands.observe(owner) { it?.invoke(fragment) }
        ((button as tournaments.NewYearTournamentDetailsButtonUseCase).base).navigationHolder.navigationEvents
            .observe(owner) { it?.invoke(fragment) }
    }

    /** Runs on [controller], while [owner] is started, the commands of the screen's compose flow (the prize pool). */
    fun runComposeCommands(owner: LifecycleOwner, controller: androidx.navigation.NavHostController) {
        composeNavigation.commands.observe(owner) { it?.invoke(controller) }
    }

    private fun <T> provide(value: T) = object : phoneconfirmation.Provider<T> { override fun get(): T = value }

    /** The time line: counted down by the tournaments' own mapping of a tournament to its time. */
    private class Time(private val source: TournamentWinnersSource) : ConfirmationStore, TournamentTimeUseCase {
        @Suppress("UNCHECKED_CAST")
        override fun observe(tournamentId: Long): Flowable<TournamentDetailsTime> =
            source.observeTournament(tournamentId).switchMap { ActionFunction(this, 12).invoke(it) as Flowable<TournamentDetailsTime> }
    }

    /** The screen loads until the tournament is first known; a reload starts that again. */
    private class Loading : TournamentDetailsLoadingUseCase {
        val state: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(true)
        val reloads: PublishProcessor<Unit> = PublishProcessor.create()
        override fun observeLoading(): Flowable<Boolean> = state.distinctUntilChanged()
        override fun reload() {
            state.onNext(true)
            reloads.onNext(Unit)
        }
    }

    /** The participants and the prize fund, from each state of the tournament. */
    private class Statistics(private val source: TournamentWinnersSource, private val loading: Loading) : TournamentDetailsStatisticsUseCase {
        override fun observe(tournamentId: Long): Flowable<TournamentDetailsStatistics> =
            loading.reloads.startWith(Unit).switchMap { source.observeTournament(tournamentId) }
                .doOnNext { loading.state.onNext(false) }
                .map { TournamentDetailsStatistics(it.participantsCount ?: 0, it.maxParticipants, prizeFund(it)) }

        private fun prizeFund(info: TournamentInfo) =
            info.prizeFund?.let { listOfNotNull(it.stripTrailingZeros().toPlainString(), info.currency).joinToString(" ") }.orEmpty()
    }

    /** The tournament's leaderboard, loaded now and again each time a position in it changes. */
    private class Leaderboard(private val repository: TournamentRepositoryImpl) : TournamentDetailsLeaderboardUseCase {
        override fun observe(tournamentId: Long): Flowable<TournamentDetailsLeaderboard> =
            repository.api.observePositions().filter { it.tournamentId == tournamentId }.map { Unit }.startWith(Unit)
                .switchMapSingle { repository.api.getLeaderboard(tournamentId) }
                .map { board ->
                    TournamentDetailsLeaderboard(
                        board.positions.map { TournamentDetailsLeaderboard.Item(it.place, it.name, it.balance?.toPlainString().orEmpty()) },
                        board.userPlace ?: 0,
                    )
                }
    }

    /** The entry can be paid when the selected balance is in the fee's currency and holds the fee. */
    private class SelectedBalanceRegistrar(private val balances: BalanceMediator) : TournamentRegistrar {
        override fun join(currency: String, amount: BigDecimal): Single<Boolean> =
            balances.getBalances().map { it.currency.name == currency && BigDecimal.valueOf(it.amount) >= amount }
    }

    /** The button's screens, built by the tournaments' navigator (which the no-money handler reads it as). */
    private class Router(private val navigator: TournamentsNavigatorImpl) : TournamentsRouter, TournamentsNavigator by navigator {
        override fun messageScreen(msg: Int): (IQFragment) -> Unit = navigator.createMessageAction(msg)
        override fun noMoneyScreen(source: TournamentsNoMoneySource, closeOnDismiss: Boolean): (IQFragment) -> Unit =
            navigator.openNoMoneyPopup(source, closeOnDismiss)
    }
}
