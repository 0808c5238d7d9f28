package com.quavenor.interface_onboarding.data.repository.step

/** What the user does in the interface tour. */
sealed interface InterfaceOnboardingAction {
    /** Starts the tour. */
    data object Start : InterfaceOnboardingAction

    /** Goes on to the next step. */
    data object Next : InterfaceOnboardingAction

    /** Ends the tour. */
    data object Finish : InterfaceOnboardingAction
}
