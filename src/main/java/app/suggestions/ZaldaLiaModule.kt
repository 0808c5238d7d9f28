package app.suggestions

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics
import features.FeaturesProvider
import suggestions.DomainSuggestionsRepository
import zaldalia.viewmodel.ZaldaLiaViewModelProvider

/** The email domain suggestions module: what their view model is built from. */
class ZaldaLiaModule(
    features: javax.inject.Provider<FeaturesProvider>,
    analytics: javax.inject.Provider<ZaldaLiaAnalytics>,
    repository: javax.inject.Provider<DomainSuggestionsRepository>,
) : ZaldaLiaViewModelProvider(features, analytics, repository)
