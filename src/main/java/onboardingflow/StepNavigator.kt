package onboardingflow

/** Moves an onboarding flow between its steps. */
interface StepNavigator {

    /** What the user asks the flow to do. */
    sealed class Action {
        /** Go on to the next step. */
        object Next : Action()
    }
}
