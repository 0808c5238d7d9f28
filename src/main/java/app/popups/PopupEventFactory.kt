package app.popups

import com.quavenor.popups_api.IPopup

/** Makes the events that ask a screen to show a popup: each carries the [IPopup] to show. */
class PopupEventFactory {

    /** The event asking to show [popup]. */
    fun create(popup: IPopup): ShowPopup = ShowPopup(popup)

    /** Asks the screen that observes it to show [popup]. */
    data class ShowPopup(val popup: IPopup)
}
