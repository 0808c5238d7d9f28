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
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(SocialAuthInfo::class.java)
    }
}
