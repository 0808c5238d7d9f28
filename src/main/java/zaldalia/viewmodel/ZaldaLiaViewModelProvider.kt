package zaldalia.viewmodel

import com.quavenor.domain_suggestions.data.ZaldaLiaAnalytics
import com.quavenor.domain_suggestions.ui.ZaldaLiaViewModel
import features.FeaturesProvider
import injection.Provider
import suggestions.DomainSuggestionsRepository

/** Builds a new [ZaldaLiaViewModel] on each [get], from what its providers hold at that moment. */
open class ZaldaLiaViewModelProvider(
    private val features: javax.inject.Provider<FeaturesProvider>,
    private val analytics: javax.inject.Provider<ZaldaLiaAnalytics>,
    private val repository: javax.inject.Provider<DomainSuggestionsRepository>,
) : Provider<ZaldaLiaViewModel> {
    override fun get(): ZaldaLiaViewModel = ZaldaLiaViewModel(features.get(), analytics.get(), repository.get())
}
