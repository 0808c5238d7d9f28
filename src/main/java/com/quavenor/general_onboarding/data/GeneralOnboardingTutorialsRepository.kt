package com.quavenor.general_onboarding.data

/** Remembers which tutorials of the general onboarding the user has seen. */
interface GeneralOnboardingTutorialsRepository {
    fun markInterfaceOnboardingShown()
}
