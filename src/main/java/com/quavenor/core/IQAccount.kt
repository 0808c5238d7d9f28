package com.quavenor.core

/** The signed-in user's account; [EMPTY] while no one is signed in. */
data class IQAccount(
    val userId: Long = 0L,
    val countryId: Long = 0L,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val address: String? = null,
    val isRegulated: Boolean = false,
    val isDemo: Boolean = false,
    val isVip: Boolean = false,
) {
    /** No user is signed in: the account has no id. */
    val isAnonymous: Boolean
        get() = userId == 0L

    companion object {
        /** The account while no user is signed in. */
        @JvmField
        val EMPTY = IQAccount()
    }
}
