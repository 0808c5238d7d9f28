package com.quavenor.profile.account.delete.data

import io.reactivex.Single

/**
 * Tells whether the account's deletion has been requested and is waiting: then the status holds
 * the date it will be deleted and whether money is still on the balance; otherwise [EMPTY].
 */
interface DeletionProcessingRepository {

    /** The current deletion status, [EMPTY] when no deletion is waiting. */
    fun deletionStatus(): Single<DeletionStatus>

    companion object {
        /** A waiting deletion: [date] formatted for display, [hasBalance] when money remains. */
        data class DeletionStatus(val date: String, val hasBalance: Boolean)

        /** No deletion is waiting. */
        @JvmField
        val EMPTY = DeletionStatus("", false)
    }
}
