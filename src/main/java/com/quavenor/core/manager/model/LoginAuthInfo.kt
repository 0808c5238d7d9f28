package com.quavenor.core.manager.model

/** Login with a phone or e-mail ([identifier]) and password; [token] carries a login under way. */
data class LoginAuthInfo(
    val identifier: String,
    val password: String,
    val token: String?,
) : AuthInfo() {
    /** The same as [token]. */
    val stagedToken: String? get() = token

    val identity: String
        get() = identifier

    companion object {
        @JvmField
        val CREATOR = Creator(LoginAuthInfo::class.java)
    }
}
