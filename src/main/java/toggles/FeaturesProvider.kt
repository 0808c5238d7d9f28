package toggles

/** The app's features, under the name this package's users give them. */
typealias FeaturesProvider = features.FeaturesProvider
