/*
 * Resolves its three providers on every get and builds a new ZaldaLiaViewModel from them. The
 * first provider must yield a FeaturesProvider, the second a ZaldaLiaAnalytics and the third a
 * DomainSuggestionsRepository, or the casts throw ClassCastException.
 */
package app.suggestions;

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics;
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel;

import features.FeaturesProvider;
import suggestions.DomainSuggestionsRepository;

public final class ZaldaLiaViewModelFactory implements dagger.internal.Provider {

    public final dagger.internal.Provider dispatcherProvider;

    public final dagger.internal.Provider analyticsProvider;

    public final dagger.internal.Provider repositoryProvider;

    /**
     * Arguments fill the fields in order, and get passes their results to the view model in that
     * same order.
     */
    public ZaldaLiaViewModelFactory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.dispatcherProvider = provider;
        this.analyticsProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public final Object get() {
        FeaturesProvider dispatcher = (FeaturesProvider) dispatcherProvider.get();
        ZaldaLiaAnalytics analytics = (ZaldaLiaAnalytics) analyticsProvider.get();
        DomainSuggestionsRepository repository = (DomainSuggestionsRepository) repositoryProvider.get();
        return new ZaldaLiaViewModel(dispatcher, analytics, repository);
    }
}
