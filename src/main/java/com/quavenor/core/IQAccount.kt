package com.quavenor.core

import auth.AuthMode
import com.quavenor.core.data.model.user.ClientCategory
import com.quavenor.core.microservices.internalbilling.response.Balance

/** The signed-in user's account; [EMPTY] while no one is signed in. */
data class IQAccount(
    @get:JvmName("userIdValue")
    val userId: Long = 0L,
    val countryId: Long = 0L,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    /** The account's city, state and address; empty when unknown. */
    val city: String = "",
    val state: String = "",
    val postalCode: String? = null,
    val address: String = "",
    @get:JvmName("isRegulatedValue")
    val isRegulated: Boolean = false,
    @get:JvmName("isDemoValue")
    val isDemo: Boolean = false,
    @get:JvmName("isVipValue")
    val isVip: Boolean = false,
    /** The group of users the server sends this user's lists and changes for. */
    val userGroupId: Long = 0L,
    /** The type of the account's active balance (real or practice). */
    val accountType: Int = 0,
    /** How the user signed in; null while no one is. */
    val authMode: AuthMode? = null,
    /** The account's real-money balance. */
    val realBalance: Balance = Balance.EMPTY,
    /** Why the account could not be loaded; null when it was. */
    val error: String? = null,
    /** The id of the account's selected balance. */
    val balanceId: Long = 0L,
    /** The user's unread messages. */
    val unreadCount: Int = 0,
    /** Whether the user has made any deal yet. */
    @get:JvmName("hasDealsValue")
    val hasDeals: Boolean = false,
    /** Whether the user is a professional client, whom the regulation's limits don't bind. */
    @get:JvmName("isProfessionalValue")
    val isProfessional: Boolean = false,
    /** The user's client category; null for an ordinary client. */
    val clientCategory: ClientCategory? = null,
    /** Where the user's identity check stands; null while it is not known. */
    val verification: Verification? = null,
    /**
     * Whether the account is a trial one, signed in without registration (a trial sign-in): such
     * a user registers before depositing.
     */
    @get:JvmName("isTrialValue")
    val isTrial: Boolean = false,
    val middleName: String? = null,
    /** The user's birth date in seconds since the epoch; null while not known. */
    val birthDate: Long? = null,
    /** The user's e-mail address; null while not known. */
    val email: String? = null,
) {
    /** The user's identity check: [passed] once it is done. */
    data class Verification(val passed: Boolean)

    /** The same as [clientCategory]. */
    fun clientCategory(): ClientCategory? = clientCategory

    /** The user's id: the same as [userId]. */
    val id: Long
        get() = userId

    /** No user is signed in: the account has no id. */
    val isAnonymous: Boolean
        get() = userId == 0L

    /** The user's id, for the callers that read it as a call. */
    fun userId(): Long = userId

    /** The account's type: the same as [accountType]. */
    fun getType(): Int = accountType

    /** The user's id as text, as the requests send it. */
    fun identifier(): String = userId.toString()

    /** Whether a user is signed in on this account (it is not the anonymous one). */
    fun isLoggedIn(): Boolean = !isAnonymous

    /** The user's id, for the callers that read it as a getter call. */
    fun getUserId(): Long = userId

    /** The user's phone, for the callers that read it as a call. */
    fun phone(): String? = phone

    /** The selected balance's id, for the callers that read it as a call. */
    fun balanceId(): Long = balanceId

    /** Whether the user has made any deal yet, for the callers that read it as a call. */
    fun hasDeals(): Boolean = hasDeals

    /** Whether the account is under a regulator, for the callers that read it as a call. */
    fun isRegulated(): Boolean = isRegulated

    /** The same as [isDemo]. */
    fun isDemo(): Boolean = isDemo

    /** The same as [isTrial]. */
    fun isTrial(): Boolean = isTrial

    /** The same as [isVip]. */
    fun isVip(): Boolean = isVip

    /** The same as [userGroupId]. */
    fun userGroupId(): Long = userGroupId

    /** Whether the user is a professional client, for the callers that read it as a call. */
    fun isProfessional(): Boolean = isProfessional

    /** The account's details (the user's profile and balance): this account itself. */
    fun getAccountInfo(): IQAccount = this

    /** The same as [getAccountInfo]. */
    fun details(): IQAccount = this

    /** The same account: its data. */
    fun data(): IQAccount = this

    companion object {
        /** The account while no user is signed in. */
        @JvmField
        val EMPTY = IQAccount()
    }
}
