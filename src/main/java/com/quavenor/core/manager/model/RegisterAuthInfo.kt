package com.quavenor.core.manager.model

/**
 * Sign-up with a phone or e-mail ([login]) and password, in the country [countryId]; [phone] is the
 * phone given for offers, [token] carries a sign-up under way.
 */
data class RegisterAuthInfo(
    val login: String,
    val password: String,
    val phone: String?,
    val countryId: Long?,
    val token: String?,
    /** The user's name, where the form asked for it. */
    val name: String? = null,
    /** The language the user signs up in: the device's. */
    val locale: String = java.util.Locale.getDefault().language,
) : AuthInfo() {
    /** The phone or e-mail signed up with: the same as [login]. */
    val identity: String get() = login

    companion object {
        @JvmField
        val CREATOR = Creator(RegisterAuthInfo::class.java)
    }
}
