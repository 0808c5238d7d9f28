package documents

import com.quavenor.config.Config
import com.quavenor.core.CoreServices

/**
 * The pages of the agreement documents: the [company]'s, on the web site of the configuration in
 * use, and the [defaults], on the web site of the build's own configuration.
 */
object DocumentUrls {

    /** The documents' pages on the web site that [site] gives (ending with a slash). */
    class Urls(private val site: () -> String) {
        val terms: String get() = site() + "terms-and-conditions"
        val privacyPolicy: String get() = site() + "privacy-policy"
    }

    @JvmField
    val company = Urls { CoreServices.config().webUrl() }

    @JvmField
    val defaults = Urls { Config.getInstance().webUrl() }
}
