package accountdeletion

import com.quavenor.profile.account.delete.data.DeletionProcessingRepository.Companion.DeletionStatus

/**
 * Interface that allows delivering account deletion status to interested elements of the app.
 */
interface DeletionStatusListener {

    /**
     * Notifies that account deletion status has changed.
     *
     * @param status [DeletionStatus].
     */
    fun onStatusChanged(status: DeletionStatus)
}
