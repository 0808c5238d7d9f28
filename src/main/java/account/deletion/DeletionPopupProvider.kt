package account.deletion

import app.popup.PopupRepository

/**
 * Shows the popup of an account deletion that is waiting (DeletionProcessingPopup) and takes it
 * off again, through the app's [popupManager].
 */
class DeletionPopupProvider(val popupManager: PopupRepository)
