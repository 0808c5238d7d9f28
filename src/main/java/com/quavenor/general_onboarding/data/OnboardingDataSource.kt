package com.quavenor.general_onboarding.data

/** Where the general onboarding's content comes from. */
interface OnboardingDataSource
