package app.suggestions

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import features.FeaturesProvider
import suggestions.DomainSuggestionsRepository
import zaldalia.viewmodel.ZaldaLiaViewModelProvider

/**
 * The email domain suggestions module: what their view model is built from. Each view model is
 * made by the suggestions' generated factory ([ZaldaLiaViewModelFactory]) from the three providers.
 */
class ZaldaLiaModule(
    features: javax.inject.Provider<FeaturesProvider>,
    analytics: javax.inject.Provider<ZaldaLiaAnalytics>,
    repository: javax.inject.Provider<DomainSuggestionsRepository>,
) : ZaldaLiaViewModelProvider(features, analytics, repository) {

    private val factory = ZaldaLiaViewModelFactory(provider(features), provider(analytics), provider(repository))

    override fun get(): ZaldaLiaViewModel = factory.get() as ZaldaLiaViewModel

    private companion object {
        /** [source] in the form the generated factory takes. */
        fun <T> provider(source: javax.inject.Provider<T>): dagger.internal.Provider<T> =
            object : dagger.internal.Provider<T> {
                override fun get(): T = source.get()
            }
    }
}
