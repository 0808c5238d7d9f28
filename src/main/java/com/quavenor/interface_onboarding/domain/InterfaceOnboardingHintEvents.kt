package com.quavenor.interface_onboarding.domain

/** The tour's hint is to be shown or hidden. */
sealed interface InterfaceOnboardingHintEvents {
    data object Show : InterfaceOnboardingHintEvents

    data object Hide : InterfaceOnboardingHintEvents
}
