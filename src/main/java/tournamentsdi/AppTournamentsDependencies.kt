package tournamentsdi

import app.account.ConfigurationRepository
import app.account.CountryRepository
import app.account.CountryRepositoryImpl
import app.account.DefaultCoreStreams
import auth.AuthManager
import auth.AuthSession
import balance.BalanceMediator
import com.quavenor.core.util.TimeSource
import com.quavenor.new_year_theme.NewYearTheme
import factories.TournamentDetailsRootDependencies
import com.quavenor.tournaments.impl.common.data.repository.TournamentRepositoryImpl
import tournament.flow.TournamentStreamsImpl
import tournament.flow.TournamentWinnersSource
import tournament.flow.TournamentWinnersSourceImpl
import tournament.requests.TournamentRequests
import tournaments.TournamentDetailsWidgetFactory

/**
 * The tournaments' dependencies as the app registers them ([tournaments]): the signed-in session,
 * the countries, the app's season theme and clock, and the tournaments (one source for the app).
 */
class AppTournamentsDependencies : TournamentsDependencies {
    private val countries: CountryRepository by lazy { CountryRepositoryImpl(DefaultCoreStreams, ConfigurationRepository) }
    private val theme = object : NewYearTheme {}
    private val clock = object : TimeSource {}
    private val repository: TournamentRepositoryImpl by lazy { TournamentRepositoryImpl(TournamentStreamsImpl(TournamentRequests())) }
    private val tournaments: TournamentWinnersSource by lazy { TournamentWinnersSourceImpl(repository) }

    override fun authSession(): AuthSession = AuthManager
    override fun countryRepository(): CountryRepository = countries
    override fun newYearTheme(): NewYearTheme = theme
    override fun timeSource(): TimeSource = clock
    override fun tournamentRepository(): TournamentWinnersSource = tournaments

    /** A new screen's dependencies on each call: each details screen keeps its own navigation and button. */
    override fun viewModelFactory(): TournamentDetailsRootDependencies =
        AppTournamentDetailsDependencies(TournamentsComponent.get(this), repository)

    /** What makes the trade room's tournaments model: over the tournaments, the session, this repository, the balances and the countries. */
    fun tradeRoomModel(): TournamentDetailsWidgetFactory = TournamentsComponent.get(this).let {
        TournamentDetailsWidgetFactory(provide(tournaments), TournamentsComponent.TournamentAnalyticsProvider(it), provide(repository),
            provide(BalanceMediator.balances), TournamentsComponent.TournamentConfigProvider(it))
    }

    private fun <T> provide(value: T) = object : phoneconfirmation.Provider<T> { override fun get(): T = value }
}
