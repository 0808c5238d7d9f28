package features

import com.quavenor.core.CoreServices

/** The "free-invest" feature: margin trading can be started without a deposit of one's own. */
object FreeInvestFeature {
    const val NAME = "free-invest"

    /** Whether the feature is on now. */
    @JvmStatic
    fun isEnabled(): Boolean = CoreServices.features().isEnabled(NAME)
}
