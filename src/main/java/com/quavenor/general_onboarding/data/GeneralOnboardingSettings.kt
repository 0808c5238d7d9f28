package com.quavenor.general_onboarding.data

/** The general onboarding's settings for the user. */
interface GeneralOnboardingSettings
