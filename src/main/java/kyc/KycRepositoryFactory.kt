/*
 * Each get() builds a new KycRepositoryImpl from the current session, feature flags and features,
 * all read from their providers at that moment.
 */
package kyc

import app.kyc.KycRequests
import app.kycflow.KycFlowSelector
import auth.AuthSession
import com.quavenor.core.data.repository.KycRepositoryImpl
import features.FeaturesProvider
import flags.FeatureFlagsStore
import providers.InstanceProvider
import session.UserSessionRepository

/** Makes the [KycRepositoryImpl]. */
class KycRepositoryFactory(
    val userSessions: InstanceProvider<UserSessionRepository>,
    val session: InstanceProvider<AuthSession>,
    val flags: InstanceProvider<FeatureFlagsStore>,
    val features: InstanceProvider<FeaturesProvider>,
    val kind: Int,
) : InstanceProvider<KycRepositoryImpl> {
    /**
     * The flags store is wrapped in a KycFlowSelector. The features provider is passed on directly
     * when it already has the repository's type, and otherwise through a wrapper that hands each
     * call to it.
     */
    override fun get(): KycRepositoryImpl = KycRepositoryImpl(KycRequests, session.get(), KycFlowSelector(flags.get()), kycFeatures(features.get()))

    /** The app's features under the name the KYC repository takes; each call goes to [provider]. */
    private fun kycFeatures(provider: FeaturesProvider): app.di.providers.FeaturesProvider =
        provider as? app.di.providers.FeaturesProvider ?: object : app.di.providers.FeaturesProvider, FeaturesProvider by provider {}
}
