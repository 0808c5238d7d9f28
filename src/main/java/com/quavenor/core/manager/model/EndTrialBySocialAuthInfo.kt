package com.quavenor.core.manager.model

/**
 * A trial account turned into a full one with a social network's account (its [appKey] and
 * [accessToken]), the terms accepted or not; the owner's name and phone when given.
 */
data class EndTrialBySocialAuthInfo(
    val appKey: String,
    val accessToken: String,
    val termsAccepted: Boolean,
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    /** The token of a check passed on the way, when there was one. */
    val token: String? = null,
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(EndTrialBySocialAuthInfo::class.java)
    }
}
