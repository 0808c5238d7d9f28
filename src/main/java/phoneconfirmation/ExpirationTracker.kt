/*
 * Exposes ExpirationState as LiveData, with reset() as its only action.
 */
package phoneconfirmation

import androidx.lifecycle.LiveData

interface ExpirationTracker {
    val expirationState: LiveData<ExpirationState>

    fun reset()
}
