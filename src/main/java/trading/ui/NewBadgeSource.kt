/*
 * Supplies a LiveData of whether a "new" badge should be shown.
 */
package trading.ui

import androidx.lifecycle.LiveData

interface NewBadgeSource {
    fun showNewBadge(): LiveData<Boolean>
}
