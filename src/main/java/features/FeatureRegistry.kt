package features

/** The registry of the app's features. */
interface FeatureRegistry
