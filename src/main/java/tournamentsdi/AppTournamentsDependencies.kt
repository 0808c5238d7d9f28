package tournamentsdi

import app.account.ConfigurationRepository
import app.account.CountryRepository
import app.account.CountryRepositoryImpl
import app.account.DefaultCoreStreams
import auth.AuthManager
import auth.AuthSession
import com.quavenor.core.util.TimeSource
import com.quavenor.new_year_theme.NewYearTheme
import factories.TournamentDetailsRootDependencies

/**
 * The tournaments' dependencies as the app registers them ([tournaments]): the signed-in session,
 * the countries, and the app's season theme and clock.
 */
class AppTournamentsDependencies : TournamentsDependencies {
    private val countries: CountryRepository by lazy { CountryRepositoryImpl(DefaultCoreStreams, ConfigurationRepository) }
    private val theme = object : NewYearTheme {}
    private val clock = object : TimeSource {}

    override fun authSession(): AuthSession = AuthManager
    override fun countryRepository(): CountryRepository = countries
    override fun newYearTheme(): NewYearTheme = theme
    override fun timeSource(): TimeSource = clock

    /** The details screen's root view model is not built by the app: its details fragment draws only the header. */
    override fun viewModelFactory(): TournamentDetailsRootDependencies =
        throw UnsupportedOperationException("the app builds no tournament details root view model")
}
