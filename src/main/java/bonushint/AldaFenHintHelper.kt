package bonushint

import app.popup.PopupRepository

/** Shows the hint of the bonus indicator: the popup goes through [popupManager]. */
interface AldaFenHintHelper {
    val popupManager: PopupRepository
}
