package features

/** Checks of one feature by name, for callers that hold the features provider. */
object FeatureChecks {
    @JvmStatic
    fun isEnabled(features: FeaturesProvider, name: String): Boolean = features.isEnabled(name)

    @JvmStatic
    fun isDisabled(features: FeaturesProvider, name: String): Boolean = !features.isEnabled(name)
}
