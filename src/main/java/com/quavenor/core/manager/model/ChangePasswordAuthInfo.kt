package com.quavenor.core.manager.model

/** A new [password] after recovery; [stagedToken] is the token the recovery gave. */
data class ChangePasswordAuthInfo(
    val password: String,
    val stagedToken: String?,
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(ChangePasswordAuthInfo::class.java)
    }
}
