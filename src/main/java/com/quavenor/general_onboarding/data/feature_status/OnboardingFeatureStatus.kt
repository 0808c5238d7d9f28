package com.quavenor.general_onboarding.data.feature_status

/** Whether the general onboarding's features are on for the user, as the onboarding interactor reads it. */
interface OnboardingFeatureStatus
