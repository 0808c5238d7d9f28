/*
 * Builds a new QuotesInsuranceRepository when kind is 0, or a TransactionsRepository for any other
 * kind, on each get. The three untyped providers are cast to TradingModule suppliers in the first
 * branch and to PortfolioModule suppliers in the second. Kind must therefore match the module the
 * providers belong to, or get throws ClassCastException.
 */
package transaction.providers;

import app.dispatch.QuotesSource;
import app.insurance.InsuranceResultSource;

import com.quavenor.core.data.prefs.AppPrefs;
import com.quavenor.core.microservices.transaction.TransactionRequests;

import features.FeaturesProvider;
import portfolio.PortfolioModule;
import trading.TradingModule;
import transactions.TransactionsRepository;

// Builds one of two objects, chosen by kind, from the given providers.
public final class SwitchProvider implements dagger.internal.Provider {

    public final int kind;

    public final dagger.internal.Provider firstProvider;

    public final dagger.internal.Provider secondProvider;

    public final dagger.internal.Provider thirdProvider;

    /**
     * The kind is the last argument, after the three providers.
     */
    public SwitchProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 resolves each supplier through get and passes the results in provider
                // order.
                FeaturesProvider features = (FeaturesProvider) ((TradingModule.FeaturesSupplier) firstProvider).get();
                QuotesSource quotesSource = (QuotesSource) ((TradingModule.QuotesSourceSupplier) secondProvider).get();
                InsuranceResultSource insuranceResultSource = (InsuranceResultSource) ((TradingModule.InsuranceResultSupplier) thirdProvider).get();
                return new QuotesInsuranceRepository(features, quotesSource, insuranceResultSource);
            }
            default: {
                FeaturesProvider features2 = (FeaturesProvider) ((PortfolioModule.FeaturesSupplier) firstProvider).get();
                TransactionRequests transactionRequests = (TransactionRequests) ((PortfolioModule.TransactionRequestsSupplier) secondProvider).get();
                // AppPrefs is taken directly from the supplier's component instead of through get.
                AppPrefs prefs = ((PortfolioModule.AppPrefsSupplier) thirdProvider).component.appPrefs();
                return new TransactionsRepository(features2, transactionRequests, prefs);
            }
        }
    }
}
