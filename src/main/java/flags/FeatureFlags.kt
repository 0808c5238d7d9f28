package flags

import com.quavenor.core.CoreServices

/** The feature switches read by the app's own code, as the server's features say. */
object FeatureFlags {

    /** The name of the feature that limits the education videos to some categories. */
    const val CATEGORY_FILTER = "education-category-filter"

    /** Whether the education videos show only the categories of [education.Stream.FILTERED_CATEGORY_IDS]. */
    @JvmStatic
    fun isCategoryFilterEnabled(): Boolean = CoreServices.features().isEnabled(CATEGORY_FILTER)

    /** Whether [feature] is switched on: its status is "enabled"; false for none. */
    @JvmStatic
    fun isEnabled(feature: com.quavenor.core.microservices.features.response.Feature?): Boolean =
        feature?.status == "enabled"
}
