package onboarding

import app.popup.PopupRepository

/** Shows the popups of the general onboarding (its welcome popup) through the app's popup [manager]. */
class OnboardingPopupLauncher(val manager: PopupRepository)
