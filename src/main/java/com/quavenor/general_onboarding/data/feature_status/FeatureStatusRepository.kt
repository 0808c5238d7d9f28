package com.quavenor.general_onboarding.data.feature_status

/** Whether the general onboarding is switched on for the user. */
interface FeatureStatusRepository
