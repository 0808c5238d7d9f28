package portfolio.di

/**
 * The portfolio feature's module as the transfer screen's wiring names it: the providers of the
 * portfolio's view, data and repository that it hands on.
 */
class PortfolioModule {

    /** Provides the portfolio's view side. */
    interface ViewProvider

    /** Provides the portfolio's data. */
    interface DataProvider

    /** Provides the portfolio's repository. */
    interface RepositoryProvider
}
