/*
 * Assembles an InstrumentManagers object from eight injected providers. On every get call each
 * provider is handed to LazyFactory.lazy instead of having its own get called, and the resulting
 * Lazy wrappers are passed on in a fixed order. A new InstrumentManagers with new wrappers is
 * built per call, so two calls through this class share no wrapper.
 */
package app.callbacks4;

import inject.LazyFactory;
import inject.Provider;
import lazy.Lazy;
import providers.FeatureClientProvider;
import settings.SettingsProvider;

import com.quavenor.instruments.CfdInstrumentManager;
import com.quavenor.instruments.InvestInstrumentManager;
import com.quavenor.instruments.TrailingOptionManager;
import com.quavenor.instruments.binary.BinaryOptionManager;

public final class InstrumentManagersProvider implements Provider {
    public final FeatureClientProvider<BinaryOptionManager> binaryManager;
    public final FeatureClientProvider<JsonBuilder> optionProvider;
    public final FeatureClientProvider<AmountCalculatorUseCase> optionsProvider;
    public final FeatureClientProvider<CfdInstrumentManager> cfdManager;
    public final SettingsProvider settings;
    public final FeatureClientProvider<InvestInstrumentManager> investManager;
    public final FeatureClientProvider<TrailingOptionManager> trailingManager;
    public final Provider provider;

    /**
     * Parameters are stored positionally into the fields. Because the constructor takes raw
     * FeatureClientProvider types, two providers passed in swapped order still compile, and the
     * mistake shows only when the wrong object is read out later.
     */
    public InstrumentManagersProvider(FeatureClientProvider featureClientProvider,
                                      FeatureClientProvider featureClientProvider2,
                                      FeatureClientProvider featureClientProvider3,
                                      FeatureClientProvider featureClientProvider4,
                                      SettingsProvider settingsProvider,
                                      FeatureClientProvider featureClientProvider5,
                                      FeatureClientProvider featureClientProvider6,
                                      Provider provider) {
        this.binaryManager = featureClientProvider;
        this.optionProvider = featureClientProvider2;
        this.optionsProvider = featureClientProvider3;
        this.cfdManager = featureClientProvider4;
        this.settings = settingsProvider;
        this.investManager = featureClientProvider5;
        this.trailingManager = featureClientProvider6;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Lazy binaryLazy = LazyFactory.lazy(this.binaryManager);
        Lazy optionLazy = LazyFactory.lazy(this.optionProvider);
        // Argument order follows the InstrumentManagers constructor: binary, option, options, cfd,
        // settings, invest, trailing, then the plain provider. The settings and the plain provider
        // go through the same LazyFactory.lazy call as the feature providers.
        return new InstrumentManagers(binaryLazy, optionLazy, LazyFactory.lazy(this.optionsProvider), LazyFactory.lazy(this.cfdManager),
                LazyFactory.lazy(this.settings), LazyFactory.lazy(this.investManager), LazyFactory.lazy(this.trailingManager), LazyFactory.lazy(this.provider));
    }
}
