package com.quavenor.general_onboarding.data

/** The analytics of the general onboarding. */
class GeneralOnboardingAnalyticsImpl
