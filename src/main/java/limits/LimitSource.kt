package limits

import features.FeaturesProvider
import providers.InstanceProvider

/** The limits part of the balance use case. */
class LimitSource(val features: InstanceProvider<FeaturesProvider>, val kind: Int)
