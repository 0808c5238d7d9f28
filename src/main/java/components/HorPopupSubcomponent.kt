package components

import app.popup.PopupSource

/** What the popup host of a screen is built from. */
interface HorPopupSubcomponent {
    /** Gives the source of the popups that the screen shows. */
    val popupSupplier: PopupSupplier

    fun interface PopupSupplier {
        fun getPopups(): PopupSource
    }
}
