package com.quavenor.core.manager.model

/** A trial account, opened without sign-up, in the country [countryId] when known. */
data class TrialAuthInfo(val countryId: Long?) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(TrialAuthInfo::class.java)
    }
}
