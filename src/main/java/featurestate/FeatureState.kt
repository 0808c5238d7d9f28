package featurestate

/** Whether a feature can be used: [Enabled] when its switch is on; otherwise what its use case loads says. */
interface FeatureState {
    /** The feature's switch is on. */
    object Enabled : FeatureState

    /** The switch is off and the server does not allow the feature. */
    object Disabled : FeatureState
}
