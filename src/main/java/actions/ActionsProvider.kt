package actions

import features.FeaturesProvider
import providers.InstanceProvider

/** Actions of the balance use case, from the features and the options. */
class ActionsProvider(val kind: Int, val features: InstanceProvider<FeaturesProvider>, val options: InstanceProvider<*>)
