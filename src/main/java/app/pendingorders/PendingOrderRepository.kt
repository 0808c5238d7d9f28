package app.pendingorders

import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState

/**
 * Keeps the settings of the pending option order being created or changed: it starts from
 * [initial], and [save] replaces what it keeps.
 */
class PendingOrderRepository(initial: EllaTorOrderSettingsState) {

    @Volatile
    private var current: EllaTorOrderSettingsState = initial

    /** The settings as last kept. */
    fun currentSettings(): EllaTorOrderSettingsState = current

    fun save(settings: EllaTorOrderSettingsState) {
        current = settings
    }
}
