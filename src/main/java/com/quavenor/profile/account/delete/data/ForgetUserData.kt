package com.quavenor.profile.account.delete.data

/**
 * The user's request to delete the account: its [status] and when the account is to be deleted
 * ([deletionDate], in seconds).
 */
data class ForgetUserData(
    val status: ForgetUserStatus,
    private val deletionDate: Long = 0L
) {
    fun deletionDate(): Long = deletionDate

    /** Where the request stands: its [status]. */
    fun state(): ForgetUserStatus = status
}
