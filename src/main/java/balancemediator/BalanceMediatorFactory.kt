package balancemediator

import auth.AuthSession
import features.FeaturesProvider
import providers.InstanceProvider

/** Sources of the balance mediator. */
class BalanceMediatorFactory(val session: InstanceProvider<AuthSession>, val features: InstanceProvider<FeaturesProvider>)
