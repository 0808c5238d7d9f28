package featureclient

import features.FeaturesProvider
import providers.InstanceProvider

/** A source of the feature client: the app's features. */
interface FeatureClientProvider : InstanceProvider<FeaturesProvider>
