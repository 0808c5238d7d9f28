package balance

import features.FeaturesProvider
import flows.FlowSource
import providers.InstanceProvider

/** The account part of the balance use case. */
class AccountProvider(val features: InstanceProvider<FeaturesProvider>, val flows: InstanceProvider<FlowSource>)
