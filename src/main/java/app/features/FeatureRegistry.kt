package app.features

/** The registry of the app's features, as the feature stores name it. */
interface FeatureRegistry : features.FeatureRegistry
