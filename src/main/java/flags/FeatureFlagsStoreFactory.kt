/*
 * An InstanceProvider that hands out the feature flags store when get is called.
 */
package flags

import app.di.SmsConsentReceiver
import auth.AuthSession
import features.FeaturesProvider
import providers.InstanceProvider

/** Makes the [FeatureFlagsStore]. */
class FeatureFlagsStoreFactory(
    val session: InstanceProvider<AuthSession>,
    val features: InstanceProvider<FeaturesProvider>,
    val receiver: SmsConsentReceiver,
) : InstanceProvider<FeatureFlagsStore> {
    /**
     * Each call builds a new, separate store; nothing is cached between calls.
     */
    override fun get(): FeatureFlagsStore = FeatureFlagsStore()
}
