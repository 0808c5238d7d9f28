package Nc

import app.popup.PopupRepository

/** Shows the onboarding hints of a screen, one popup at a time, through [popupManager]. */
class OnboardingHintsController(val popupManager: PopupRepository)
