package com.quavenor.core.manager.model

/**
 * A change of the user's password from [oldPassword] to [newPassword]; [token] is the one the
 * server gave once the change was confirmed by a code (null before).
 */
data class ChangePasswordAuthInfo(
    val oldPassword: String,
    val newPassword: String,
    val token: String? = null,
) : AuthInfo() {
    companion object {
        @JvmField
        val CREATOR = Creator(ChangePasswordAuthInfo::class.java)
    }
}
