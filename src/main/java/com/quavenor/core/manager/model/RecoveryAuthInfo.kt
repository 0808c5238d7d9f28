package com.quavenor.core.manager.model

/** Password recovery for the account of [email]. */
data class RecoveryAuthInfo(val email: String) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(RecoveryAuthInfo::class.java)
    }
}
