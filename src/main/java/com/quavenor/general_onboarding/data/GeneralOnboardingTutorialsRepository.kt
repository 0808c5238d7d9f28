package com.quavenor.general_onboarding.data

import com.quavenor.core.data.prefs.GeneralOnboardingUserPrefs

/** Remembers, for the user, which tutorials of the general onboarding they have seen. */
class GeneralOnboardingTutorialsRepository(private val prefs: GeneralOnboardingUserPrefs) {

    fun markInterfaceOnboardingShown() {
        prefs.putBoolean(KEY_INTERFACE_ONBOARDING_SHOWN, true)
    }

    private companion object {
        const val KEY_INTERFACE_ONBOARDING_SHOWN = "interface_onboarding_shown"
    }
}
