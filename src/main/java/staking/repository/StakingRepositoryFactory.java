/*
 * Builds staking repositories for injection: the constructor only stores six untyped providers,
 * and get() reads each one and hands the results to a new StakingRepositoryImpl.
 */
package staking.repository;

import auth.AuthSession;
import auth.SocketConnectionState;
import balance.BalanceMediator;
import billing.BillingRequests;
import com.quavenor.staking.common.data.request.StakingRequestImpl;
import features.FeaturesProvider;

/**
 * Builds a new {@link StakingRepositoryImpl} on each get() from the values its six providers give
 * then; the staking component keeps one through DoubleCheck.
 */
public final class StakingRepositoryFactory implements dagger.internal.Provider {
    /**
     * Raw providers, so the type of each value is checked only by the cast in get().
     */
    public final javax.inject.Provider sessionProvider;
    public final javax.inject.Provider featuresProvider;
    public final javax.inject.Provider requestsProvider;
    public final javax.inject.Provider balanceProvider;
    public final javax.inject.Provider billingProvider;
    public final javax.inject.Provider connectionProvider;

    /**
     * No provider is called here; nothing is built until get().
     */
    public StakingRepositoryFactory(javax.inject.Provider sessionProvider, javax.inject.Provider featuresProvider, javax.inject.Provider requestsProvider, javax.inject.Provider balanceProvider, javax.inject.Provider billingProvider, javax.inject.Provider connectionProvider) {
        this.sessionProvider = sessionProvider;
        this.featuresProvider = featuresProvider;
        this.requestsProvider = requestsProvider;
        this.balanceProvider = balanceProvider;
        this.billingProvider = billingProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public final Object get() {
        // Each result is cast to its constructor parameter's type, and a mismatch fails here with
        // ClassCastException. Arguments go in the order session, features, requests, balance,
        // billing, connection.
        return new StakingRepositoryImpl((AuthSession) sessionProvider.get(), (FeaturesProvider) featuresProvider.get(), (StakingRequestImpl) requestsProvider.get(), (BalanceMediator) balanceProvider.get(), (BillingRequests) billingProvider.get(), (SocketConnectionState) connectionProvider.get());
    }
}
