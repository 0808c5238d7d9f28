package featureflags

/** The app's feature switches, as [features.FeaturesProvider]. */
typealias FeaturesProvider = features.FeaturesProvider
