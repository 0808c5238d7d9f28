package account.deletion

import app.popup.PopupRepository
import com.quavenor.popups_api.IPopup

/**
 * Shows the popup of an account deletion that is waiting (DeletionProcessingPopup) and takes it
 * off again, through the app's popups ([popupManager], at once on the call).
 */
class DeletionPopupProvider(popups: PopupRepository) {
    val popupManager = Manager(popups)

    /** Puts a popup on the app's popup queue, or takes it off, when called. */
    class Manager(private val popups: PopupRepository) {
        fun show(popup: IPopup) {
            popups.showPopup(popup).subscribe()
        }

        fun dismiss(popupId: String, shallow: Boolean) {
            popups.dismiss(popupId, shallow).subscribe()
        }
    }
}
