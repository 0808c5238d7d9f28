package social

import com.quavenor.core.microservices.core.register.SocialTypeId

/** Told when the user taps the sign-in button of a social network. */
interface SocialClickListener {
    fun onSocialClick(type: SocialTypeId)
}
