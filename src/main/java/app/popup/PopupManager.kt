package app.popup

import app.shared.PortfolioRouter

/** Shows the app's popups; a popup's action may send the user to the portfolio through [router]. */
interface PopupManager {
    val router: PortfolioRouter
}
