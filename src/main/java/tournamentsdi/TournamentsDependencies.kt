package tournamentsdi

import app.account.CountryRepository
import auth.AuthSession
import com.quavenor.core.util.TimeSource
import com.quavenor.new_year_theme.NewYearTheme
import factories.TournamentDetailsRootDependencies

/** What the app component hands to the tournaments' component. */
interface TournamentsDependencies {
    fun authSession(): AuthSession
    fun countryRepository(): CountryRepository
    fun newYearTheme(): NewYearTheme
    fun timeSource(): TimeSource

    /** The tournaments, loaded and kept up to date by the tournament service's events. */
    fun tournamentRepository(): tournament.flow.TournamentWinnersSource

    /** What the tournament details screen's view model is built from. */
    fun viewModelFactory(): TournamentDetailsRootDependencies
}
