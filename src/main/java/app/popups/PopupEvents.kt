package app.popups

import app.popup.PopupRepository
import io.reactivex.Completable

/** Tells the popup queue what happens to a popup. */
object PopupEvents {
    /** Tells [repository] that [event] (such as "show") happened to the popup [popupId]. */
    @JvmStatic
    fun sendEvent(repository: PopupRepository, popupId: String, event: String): Completable =
        repository.runPopup(popupId, event)
}
