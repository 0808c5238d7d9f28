package popupfeature

import app.popup.PopupRepository

/** The popups' use case of a screen: the [repository] that shows and completes them. */
class PopupUseCase(val repository: PopupRepository)
