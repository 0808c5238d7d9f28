package com.quavenor.core.analytics

import com.quavenor.core.microservices.core.register.SocialTypeId

/** How the user signed in, as stored in the prefs and sent with the analytics. */
enum class AuthType {
    EMAIL,
    PHONE,
    FACEBOOK,
    GOOGLE,
    LINE;

    companion object {
        @JvmStatic
        fun valueOfSocial(social: SocialTypeId): AuthType = when (social) {
            SocialTypeId.FACEBOOK -> FACEBOOK
            SocialTypeId.GOOGLE -> GOOGLE
            SocialTypeId.LINE -> LINE
        }

        /** A login identity with an '@' is an e-mail; otherwise it is a phone number. */
        @JvmStatic
        fun valueOfIdentity(identity: String): AuthType = if ('@' in identity) EMAIL else PHONE
    }
}
