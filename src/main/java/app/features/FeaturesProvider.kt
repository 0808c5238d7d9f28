package app.features

/** The app's features, under the name the app's components use; the same as [features.FeaturesProvider]. */
interface FeaturesProvider : features.FeaturesProvider
