package features

/** Reads feature flags from a [FeaturesProvider]. */
object FeatureToggles {

    /** Whether the feature [name] is on in [features]. */
    @JvmStatic
    fun isEnabled(features: FeaturesProvider, name: String): Boolean = features.isEnabled(name)
}
