package features

/** Checks of one feature by name, for callers that hold the features provider. */
object FeatureFlags {
    @JvmStatic
    fun isEnabled(features: FeaturesProvider, name: String): Boolean = features.isEnabled(name)
}
