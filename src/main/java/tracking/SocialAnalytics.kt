package tracking

import com.google.gson.JsonObject
import com.quavenor.core.microservices.core.register.SocialTypeId

/** Reports the taps on the social sign-in buttons. */
object SocialAnalytics {

    /** Sends "welcome_social-click" with the social network that was tapped. */
    fun track(type: SocialTypeId) {
        val params = JsonObject()
        params.addProperty("social_type", type.name.lowercase())
        Analytics.logEvent("welcome_social-click", params)
    }
}
