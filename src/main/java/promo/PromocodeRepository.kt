package promo

import app.popup.PopupRepository

/** Shows the popups of promocodes, as the app's popup queue ([PopupRepository]) does. */
interface PromocodeRepository : PopupRepository
