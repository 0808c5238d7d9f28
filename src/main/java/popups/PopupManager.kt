package popups

import app.di.CommonRouter
import app.popup.PopupRepository

/**
 * What a screen needs to show popups and to go on from them: the [router], and the popup manager
 * both to show popups ([popups]) and to follow them ([popupState]).
 */
class PopupManager(
    val router: CommonRouter,
    val popups: PopupRepository
) {
    val popupState: PopupRepository
        get() = popups
}
