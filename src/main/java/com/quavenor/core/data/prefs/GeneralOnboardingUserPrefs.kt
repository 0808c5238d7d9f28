package com.quavenor.core.data.prefs

/** What the general onboarding remembers for the user [userId] on this device. */
class GeneralOnboardingUserPrefs(val userId: Long) : Prefs("general_onboarding_user_$userId")
