package flags

import store.FeatureFlags

/** Keeps the feature flags; one per app component. */
class FeatureFlagsStore : FeatureFlags
