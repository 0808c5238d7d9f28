package socialtracking

import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.core.register.SocialTypeId
import java.util.Locale

/** Reports which social network the user chose to sign up with. */
object SocialTypeTracker {
    /**
     * Sends the event "registration_type-" plus the network's name in lower case, e.g.
     * "registration_type-google", in the form of the phone sign-up's "registration_type-phone-number".
     */
    @JvmStatic
    fun track(id: SocialTypeId) {
        CoreServices.analytics().trackEvent("registration_type-" + id.name.lowercase(Locale.ROOT))
    }
}
