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
    override fun get(): KycRepositoryImpl = KycRepositoryImpl(KycRequests, session.get(), KycFlowSelector(flags.get()), features.get())
}
