package trading.ui

import androidx.lifecycle.LiveData
import tabstate.TabState

/**
 * Exposes the current tab state as LiveData for observers.
 */
interface TabStateSource {
    val tabs: LiveData<TabState>
}
