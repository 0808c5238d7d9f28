package phoneconfirmation

import androidx.lifecycle.LiveData

/**
 * Observers of getExpirationState see the current ExpirationState. reset starts tracking again.
 */
interface ExpirationTracker {
    fun getExpirationState(): LiveData<ExpirationState>

    fun reset()
}
