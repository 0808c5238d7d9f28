package app.promovideo

import app.popup.PopupRepository

/** Opens the promo videos, each as a popup shown through [popups]. */
class PromoVideoLauncher(val popups: PopupRepository)
