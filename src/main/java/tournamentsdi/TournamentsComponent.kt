package tournamentsdi

import app.account.CountryRepository
import auth.AuthSession
import com.quavenor.core.util.TimeSource
import com.quavenor.new_year_theme.NewYearTheme
import phoneconfirmation.Provider

/**
 * The tournaments' component: what the tournament screens' factories read from the app.
 * The providers' names don't follow what they give: see each one.
 */
interface TournamentsComponent : TournamentsDependencies {

    /** Gives the component's [AuthSession] on each get(). */
    class TournamentAnalyticsProvider(@JvmField val component: TournamentsComponent) : Provider<AuthSession> {
        override fun get(): AuthSession = component.authSession()
    }

    /** Gives the component's [CountryRepository] on each get(). */
    class TournamentConfigProvider(@JvmField val component: TournamentsComponent) : Provider<CountryRepository> {
        override fun get(): CountryRepository = component.countryRepository()
    }

    /** Gives the component's [NewYearTheme] on each get(). */
    class NewYearThemeProvider(@JvmField val component: TournamentsComponent) : Provider<NewYearTheme> {
        override fun get(): NewYearTheme = component.newYearTheme()
    }

    /** Gives the component's [TimeSource] on each get(). */
    class TimeProvider(@JvmField val component: TournamentsComponent) : Provider<TimeSource> {
        override fun get(): TimeSource = component.timeSource()
    }

    companion object {
        /** A component that reads each dependency (the tournaments' source too) from [appComponent] on every call. */
        @JvmStatic
        fun get(appComponent: TournamentsDependencies): TournamentsComponent =
            object : TournamentsComponent, TournamentsDependencies by appComponent {}

        /** The same over the tournaments' dependencies that the app component keeps ([tournaments]). */
        @JvmStatic
        fun get(appComponent: v3.AppComponent): TournamentsComponent = get(appComponent.tournaments())
    }
}
