package ui.adapters

import app.popup.PopupRepository
import io.reactivex.Completable

/**
 * Reports that the [button] of the popup [popupId] was clicked. The popups repository takes no
 * click reports, so this completes at once.
 */
fun PopupRepository.sendButtonClick(popupId: String, button: String): Completable = Completable.complete()
