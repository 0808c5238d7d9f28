package com.quavenor.interface_onboarding.data.repository.step

/** The tour's current [step] and its number, counted from 1. */
data class StepState(
    val step: Step,
    val numberStep: Int
)
