package popups

import app.popup.PopupRepository

/** What a screen shows its popups through: the app's [popupManager]. */
class PopupHandler(val popupManager: PopupRepository)
