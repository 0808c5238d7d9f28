package app.regulation

import com.quavenor.core.CoreServices

/**
 * Whether the user's region limits what may be traded. An account under regulation is restricted:
 * the instrument lists then leave out binary options and the cfd and crypto kinds.
 */
object RegionRestrictions {
    @JvmStatic
    fun isRestricted(): Boolean = CoreServices.account().isRegulated
}
