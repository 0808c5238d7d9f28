package store

/** The feature flags. */
interface FeatureFlags
