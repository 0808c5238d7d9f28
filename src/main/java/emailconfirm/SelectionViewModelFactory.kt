package emailconfirm

import app.emailconfirm.di.AnalyticsAssistedFactory
import app.emailconfirm.di.EmailConfirmProviderHolder

/**
 * Provides the e-mail confirmation's analytics factory: the profile flow's analytics come from the
 * holder's first provider, the KYC flow's from its second.
 */
class SelectionViewModelFactory(private val providers: EmailConfirmProviderHolder) :
    javax.inject.Provider<AnalyticsAssistedFactory> {
    override fun get(): AnalyticsAssistedFactory = AnalyticsAssistedFactory(
        { providers.firstProviders.get() as Any },
        { providers.secondProviders.get() as Any }
    )
}
