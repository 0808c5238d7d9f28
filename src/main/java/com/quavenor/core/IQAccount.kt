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
    /** The group of users the server sends this user's lists and changes for. */
    val userGroupId: Long = 0L,
) {
    /** No user is signed in: the account has no id. */
    val isAnonymous: Boolean
        get() = userId == 0L

    /** The user's id, for the callers that read it as a call. */
    fun userId(): Long = userId

    /** The user's phone, for the callers that read it as a call. */
    fun phone(): String? = phone

    companion object {
        /** The account while no user is signed in. */
        @JvmField
        val EMPTY = IQAccount()
    }
}
