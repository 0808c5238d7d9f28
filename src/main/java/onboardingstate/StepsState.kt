package onboardingstate

/** The steps of an onboarding flow and the index of the one shown. */
data class StepsState(
    val listStep: List<Any?>,
    val currentStep: Int
)
