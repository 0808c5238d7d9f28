package com.quavenor.core.manager.model

/** Login with a phone or e-mail ([identifier]) and password; [stagedToken] carries a login under way. */
data class LoginAuthInfo(
    val identifier: String,
    val password: String,
    val stagedToken: String?,
) : AuthInfo() {
    val identity: String
        get() = identifier

    companion object {
        @JvmField
        val CREATOR = Creator(LoginAuthInfo::class.java)
    }
}
