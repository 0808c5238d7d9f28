package G6

import com.quavenor.core.CoreServices

/** Which wording of a screen's texts the app shows, as the server's features choose it. */
object TextFlags {

    /** The feature that turns on the alternative wording. */
    const val FEATURE = "alternative-texts"

    /** True when the alternative wording is on. */
    @JvmStatic
    fun useAlternative(): Boolean = CoreServices.features().isEnabled(FEATURE)
}
