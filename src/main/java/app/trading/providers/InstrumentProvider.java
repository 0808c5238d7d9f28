/*
 * Builds a new InstrumentInteractor on every get() from four injected providers: a repository, a
 * locale source, a quotes source and an instrument data provider. The field names do not all match
 * what they supply: tradingProvider yields the QuotesSource and clockProvider the
 * InstrumentDataProvider.
 */
package app.trading.providers;

import com.quavenor.instruments.InstrumentRepository;

import app.asset.display.InstrumentDataProvider;
import app.dispatch.QuotesSource;
import instrumentdata.InstrumentDataProviderFactory;
import instrumentdi.InstrumentComponent;
import locale.LocaleSource;

public final class InstrumentProvider implements dagger.internal.Provider {
    public final InstrumentComponent.InstrumentRepositoryProvider instrumentRepositoryProvider;
    public final InstrumentComponent.LocaleProvider localeProvider;
    public final InstrumentComponent.QuotesSourceProvider tradingProvider;
    public final InstrumentDataProviderFactory clockProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public InstrumentProvider(InstrumentComponent.InstrumentRepositoryProvider instrumentRepositoryProvider, InstrumentComponent.LocaleProvider localeProvider, InstrumentComponent.QuotesSourceProvider tradingProvider, InstrumentDataProviderFactory clockProvider) {
        this.instrumentRepositoryProvider = instrumentRepositoryProvider;
        this.localeProvider = localeProvider;
        this.tradingProvider = tradingProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if a provider returns another type. The providers
        // are queried in the same order as the interactor's constructor arguments.
        InstrumentRepository repository = (InstrumentRepository) instrumentRepositoryProvider.get();
        LocaleSource locale = (LocaleSource) localeProvider.get();
        QuotesSource quotesSource = (QuotesSource) tradingProvider.get();
        InstrumentDataProvider dataProvider = (InstrumentDataProvider) clockProvider.get();
        return new InstrumentInteractor(repository, locale, quotesSource, dataProvider);
    }
}
