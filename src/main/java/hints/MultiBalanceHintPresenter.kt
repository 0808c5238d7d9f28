package hints

import app.popup.PopupRepository

/** Shows the hint about the several balances (a local popup) through its [popupManager]. */
interface MultiBalanceHintPresenter {
    val popupManager: PopupRepository
}
