package app.component

import app.di.PortfolioManager
import app.repositories.StrikesRepository

/**
 * The generated implementation of [AppComponent]. Only the providers that its users name are
 * written here; each hands out the one instance it was given.
 */
abstract class AppComponentImpl : AppComponent {

    /** Provides the app's portfolio manager. */
    class PortfolioProvider(private val portfolioManager: PortfolioManager) : dagger.internal.Provider<Any> {
        override fun get(): Any = portfolioManager
    }

    /** Provides the repository of the strikes. */
    class RepoProvider(private val repository: StrikesRepository) : dagger.internal.Provider<Any> {
        override fun get(): Any = repository
    }
}
