/*
 * Immutable holder for the transfer screen's collaborators: three portfolio module providers, lazy
 * providers of transfer requests and of the repository, and the transfer analytics. Every value is
 * stored as passed, with no null checks.
 */
package welmetia.transfer.ui;

import analytics.transfer.TransferAnalytics;
import portfolio.di.PortfolioModule;
import transfer.money.TransferRepository;
import transfer.money.TransferRequests;

public final class TransferMoneyDependencies {
    public final PortfolioModule.ViewProvider portfolioView;
    public final PortfolioModule.DataProvider portfolioData;
    public final PortfolioModule.RepositoryProvider portfolioRepository;
    public final javax.inject.Provider<TransferRequests> requestsProvider;
    public final javax.inject.Provider<TransferRepository> repositoryProvider;
    public final TransferAnalytics transferAnalytics;

    public TransferMoneyDependencies(
            PortfolioModule.ViewProvider portfolioView,
            PortfolioModule.DataProvider portfolioData,
            PortfolioModule.RepositoryProvider portfolioRepository,
            javax.inject.Provider requestsProvider,
            javax.inject.Provider repositoryProvider,
            TransferAnalytics transferAnalytics
    ) {
        this.portfolioView = portfolioView;
        this.portfolioData = portfolioData;
        this.portfolioRepository = portfolioRepository;
        // The constructor takes raw Providers, so these assignments to typed fields are unchecked.
        // A provider yielding another type fails only when a caller uses its result as
        // TransferRequests or TransferRepository.
        this.requestsProvider = requestsProvider;
        this.repositoryProvider = repositoryProvider;
        this.transferAnalytics = transferAnalytics;
    }
}
