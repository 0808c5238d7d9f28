package app.popups

import app.popup.PopupRepository

/** Shows the app's popups on a screen, through the repository [popups] that queues and completes them. */
interface PopupShowHandler {
    val popups: PopupRepository
}
