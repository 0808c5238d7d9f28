package popup

import app.popup.PopupRepository

/** What shows the app's popups: through [popups]. */
interface PopupManager {
    /** The repository the popups are shown through. */
    val popups: PopupRepository
}
