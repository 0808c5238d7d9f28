package com.quavenor.core.manager.model

/**
 * A trial account, opened without sign-up, in the country [countryId] when known; [token] is the
 * token of a check passed on the way, when there was one.
 */
data class TrialAuthInfo(val countryId: Long?, val token: String? = null) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(TrialAuthInfo::class.java)
    }
}
