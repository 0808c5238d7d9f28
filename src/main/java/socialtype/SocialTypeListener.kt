package socialtype

import com.quavenor.core.microservices.core.register.SocialTypeId

/** Told which social network the user chose to sign up with. */
interface SocialTypeListener {
    fun onSocialTypeSelected(id: SocialTypeId)
}
