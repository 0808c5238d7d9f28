package com.quavenor.core.manager.model

/**
 * A trial account, opened without sign-up, in the country [countryId] when known; [token] is the
 * token of a check passed on the way, when there was one. Once the trial user gives an e-mail to
 * keep the account, [id] is the trial user's id and [email] that e-mail.
 */
data class TrialAuthInfo(
    val countryId: Long?,
    val token: String? = null,
    val id: Long? = null,
    val email: String? = null,
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(TrialAuthInfo::class.java)
    }
}
