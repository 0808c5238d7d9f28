/*
 * Builds a CashbackRepositoryImpl on demand from seven injected sources. Each get() call reads six
 * of them, casts every value to the type the repository constructor expects, and adds a fresh
 * CashbackRequestsImpl and the shared CachedPortfolioProvider singleton. The result is a new
 * repository per call, although the values inside it may be shared if the sources cache them.
 */
package app.cashback;

import auth.SocketConnectionState;
import balance.BalanceMediator;
import cashback.di.CashbackProviders.AuthTermsSource;
import cashback.di.CashbackProviders.BalanceSource;
import cashback.di.CashbackProviders.ConfigSource;
import cashback.di.CashbackProviders.DealLimitsSource;
import cashback.di.CashbackProviders.FeaturesSource;
import cashback.di.CashbackProviders.ResourcesSource;
import cashback.di.CashbackProviders.TimeLeftSource;
import com.quavenor.cashback.data.repository.CashbackRepositoryImpl;
import com.quavenor.cashback.data.requests.CashbackRequestsImpl;
import com.quavenor.core.util.time_left.TimeLeftUseCaseImpl;
import com.quavenor.portfolio.PortfolioProvider;
import deals.DealLimits;
import phoneconfirmation.Provider;
import features.FeaturesProvider;
import terms.AuthTermsMapper;

public final class CashbackRepositoryFactory implements Provider {

    /**
     * Field names do not match what the fields supply: apiProvider yields the FeaturesProvider,
     * userProvider the AuthTermsMapper, settingsProvider the BalanceMediator and storageProvider
     * the DealLimits.
     */
    public final FeaturesSource apiProvider;
    public final AuthTermsSource userProvider;
    public final BalanceSource settingsProvider;
    public final DealLimitsSource storageProvider;
    public final ConfigSource configProvider;
    public final TimeLeftSource timeLeftProvider;
    public final ResourcesSource resourcesProvider;

    public CashbackRepositoryFactory(FeaturesSource apiProvider, AuthTermsSource userProvider, BalanceSource settingsProvider, DealLimitsSource storageProvider, ConfigSource configProvider, TimeLeftSource timeLeftProvider, ResourcesSource resourcesProvider) {
        this.apiProvider = apiProvider;
        this.userProvider = userProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
        this.timeLeftProvider = timeLeftProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        PortfolioProvider.CachedPortfolioProvider portfolioProvider;
        FeaturesProvider featuresProvider = (FeaturesProvider) apiProvider.get();
        CashbackRequestsImpl requests = new CashbackRequestsImpl();
        AuthTermsMapper authTermsMapper = (AuthTermsMapper) userProvider.get();
        BalanceMediator balanceMediator = (BalanceMediator) settingsProvider.get();
        DealLimits dealLimits = (DealLimits) storageProvider.get();
        // Resolved only for its side effects; the value is not used.
        configProvider.get();
        portfolioProvider = PortfolioProvider.CachedPortfolioProvider.INSTANCE;
        // Unlike the other sources, this one is not read through get(); the use case comes from
        // its timeLeft field.
        TimeLeftUseCaseImpl timeLeftUseCase = timeLeftProvider.timeLeft.getTimeLeftUseCase();
        SocketConnectionState socketConnectionState = (SocketConnectionState) resourcesProvider.get();
        // Arguments must follow the repository constructor's order. The requests object is new on
        // every call.
        return new CashbackRepositoryImpl(featuresProvider, requests, authTermsMapper, balanceMediator, dealLimits, portfolioProvider, timeLeftUseCase, socketConnectionState);
    }
}
