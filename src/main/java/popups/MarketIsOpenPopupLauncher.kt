package popups

import app.popup.PopupRepository

/** Something that shows the "market is open" popup through its popup manager. */
interface MarketIsOpenPopupLauncher {
    val popupManager: PopupRepository
}
