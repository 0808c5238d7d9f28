package onboarding

import com.quavenor.interface_onboarding.data.repository.step.Step

/** Where the interface tour stands: its [steps] and the [index] of the one shown. */
interface StepState {
    val steps: List<Step>
    val index: Int
}
