package app.cashback

import app.popup.PopupRepository

/** Something that shows the cashback popups (the welcome one) through its popup manager. */
interface CashbackPopupLauncher {
    val popupManager: PopupRepository
}
