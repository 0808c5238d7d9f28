package popups

import app.popup.PopupRepository

/** Something that shows the app's own popups through its popup manager. */
interface LocalPopupLauncher {
    val popups: PopupRepository
}
