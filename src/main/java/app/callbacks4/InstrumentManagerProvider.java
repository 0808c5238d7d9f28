/*
 * A single Provider class that builds one of three objects, depending on an integer kind, from the
 * one FeatureClientProvider it holds. Each get call fetches from that provider and constructs a
 * new object, so nothing is cached here. For kinds 0 and 1 the provider must be the matching
 * module-specific provider class, or the cast throws ClassCastException.
 */
package app.callbacks4;

import app.account.AssetBrandImagesRepository;
import analytics.Analytics;
import phoneconfirmation.InstrumentDependencies;
import inject.Provider;
import modules.InstrumentsModule;
import providers.FeatureClientProvider;

import com.quavenor.core.data.repository.TrailingInstrumentRepositoryImpl;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.VerticalConfirmationAnalytics;
import com.quavenor.instrument.confirmation.new_vertical_confirmation.VerticalConfirmationModule;
import com.quavenor.instruments.CfdInstrumentManager;

public final class InstrumentManagerProvider implements Provider {
    public final int kind;
    public final FeatureClientProvider provider;

    public InstrumentManagerProvider(FeatureClientProvider featureClientProvider, int i) {
        this.kind = i;
        this.provider = featureClientProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CfdInstrumentManager((InstrumentDependencies) ((InstrumentsModule.DependenciesProvider) this.provider).get());
            case 1:
                return new VerticalConfirmationAnalytics((Analytics) ((VerticalConfirmationModule.ConfirmationAnalyticsProvider) this.provider).get());
            // Every kind other than 0 and 1 builds a TrailingInstrumentRepositoryImpl, using the
            // provider's get result as an AssetBrandImagesRepository.
            default:
                return new TrailingInstrumentRepositoryImpl((AssetBrandImagesRepository) this.provider.get());
        }
    }
}
