package popups

import app.popup.PopupRepository

/** Shows the deposit bonus popups of a screen, through the repository [popupManager] that queues and completes them. */
interface DepositBonusPopupPresenter {
    val popupManager: PopupRepository
}
