package com.quavenor.core.manager.model

import com.quavenor.core.microservices.core.register.SocialTypeId

/**
 * Login with a social network's account: the network, the user's id there and its tokens;
 * [token] carries a login under way, [email] and [phone] what the user added to it.
 */
data class CheckSocialAuthInfo(
    val socialNetwork: SocialTypeId,
    val userSocialId: String,
    val appKey: String,
    val accessToken: String,
    val token: String?,
    val email: String? = null,
    val phone: String? = null,
) : AuthInfo() {
    /** The same as [token]. */
    val stagedToken: String? get() = token

    companion object {
        @JvmField
        val CREATOR = Creator(CheckSocialAuthInfo::class.java)
    }
}
