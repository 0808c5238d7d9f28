package balance

import features.FeaturesProvider
import providers.InstanceProvider
import topassets.TopAssetsRequests

/** The user settings part of the balance use case. */
class UserSettingsProvider(val kind: Int, val features: InstanceProvider<FeaturesProvider>, val topAssets: InstanceProvider<TopAssetsRequests>)
