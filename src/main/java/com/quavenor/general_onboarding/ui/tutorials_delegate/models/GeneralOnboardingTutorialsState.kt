package com.quavenor.general_onboarding.ui.tutorials_delegate.models

/** The tutorials that the general onboarding offers; [EMPTY] while there are none. */
data class GeneralOnboardingTutorialsState(val tutorials: List<Any> = emptyList()) {
    companion object {
        @JvmField
        val EMPTY = GeneralOnboardingTutorialsState()
    }
}
