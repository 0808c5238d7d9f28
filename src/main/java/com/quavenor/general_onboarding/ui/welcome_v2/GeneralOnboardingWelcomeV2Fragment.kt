package com.quavenor.general_onboarding.ui.welcome_v2

import com.quavenor.core.ui.fragment.IQFragment

/** Welcomes a new user (general onboarding). */
class GeneralOnboardingWelcomeV2Fragment : IQFragment()
