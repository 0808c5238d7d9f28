package app.platform

import com.quavenor.core.CoreServices

/**
 * The platform's feature switch that the one-click settings word their confirmation by: whether
 * the server has the [ONE_CLICK_TYPE] feature on.
 */
object FeatureFlags {

    /** The server feature that names which options one-click buying covers. */
    const val ONE_CLICK_TYPE = "one-click-type"

    @JvmStatic
    fun isEnabled(): Boolean = CoreServices.features().isEnabled(ONE_CLICK_TYPE)
}
