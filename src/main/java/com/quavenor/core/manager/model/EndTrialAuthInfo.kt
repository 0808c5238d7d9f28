package com.quavenor.core.manager.model

/** A trial account turned into a full one: the owner's name, password and phone. */
data class EndTrialAuthInfo(
    val firstName: String?,
    val lastName: String?,
    val password: String,
    val phone: String?,
    /** The token of a check passed on the way, when there was one. */
    val token: String? = null,
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(EndTrialAuthInfo::class.java)
    }
}
