package com.quavenor.core.manager.model

import com.quavenor.core.microservices.core.register.SocialTypeId

/** Sign-up with a social network's account: the network, the user's id there and its tokens. */
data class SocialAuthInfo(
    val socialTypeId: SocialTypeId,
    val userSocialId: String,
    val appKey: String,
    val accessToken: String,
    val firstName: String?,
    val lastName: String?,
    /** The token of a check passed on the way, when there was one. */
    val token: String? = null,
    /** The e-mail the network gives for the account, when it gives one. */
    val email: String? = null,
    /** When the network's access token expires (epoch milliseconds), when it says. */
    val expiresAt: Long? = null,
) : AuthInfo() {

    /** The social network signed in with: [socialTypeId]. */
    val provider: SocialTypeId
        get() = socialTypeId

    /** The user's id at the network: [userSocialId]. */
    val userId: String
        get() = userSocialId

    companion object {
        @JvmField
        val CREATOR = Creator(SocialAuthInfo::class.java)
    }
}
