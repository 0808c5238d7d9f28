package app.suggestions;

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics;
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel;

import features.FeaturesProvider;
import suggestions.DomainSuggestionsRepository;

public final class ZaldaLiaViewModelFactory implements po.c_2 {

    public final po.c_2 dispatcherProvider;

    public final po.c_2 analyticsProvider;

    public final po.c_2 repositoryProvider;

    /**
     * The constructor order is dispatcher, analytics, repository. If providers are swapped, the
     * failure only shows at get() as a ClassCastException.
     */
    public ZaldaLiaViewModelFactory(po.c_2 provider, po.c_2 provider2, po.c_2 provider3) {
        this.dispatcherProvider = provider;
        this.analyticsProvider = provider2;
        this.repositoryProvider = provider3;
    }

    @Override
    public final Object get() {
        // The first provider must yield a FeaturesProvider. Each get() pulls fresh dependencies
        // and builds a new view model.
        FeaturesProvider dispatcher = (FeaturesProvider) dispatcherProvider.get();
        ZaldaLiaAnalytics analytics = (ZaldaLiaAnalytics) analyticsProvider.get();
        DomainSuggestionsRepository repository = (DomainSuggestionsRepository) repositoryProvider.get();
        return new ZaldaLiaViewModel(dispatcher, analytics, repository);
    }
}
