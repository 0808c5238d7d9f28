package features

/** The app's features under the name the app component returns them by. */
typealias FeatureProvider = features.FeaturesProvider
