package profile

import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.profile.steps.ProfileStep
import io.reactivex.functions.Consumer

/**
 * Work on the list of the profile steps that [viewModel] runs, given to
 * [KycProfileSelectionViewModel.submit]. Kind 3: [step] is done, so the step after it is shown; a
 * step not in the list counts as before the first one, and after the last step there is none.
 */
class ProfileStepTask(val kind: Int, val step: ProfileStep, val viewModel: KycProfileSelectionViewModel) :
    Consumer<List<ProfileStep>> {

    override fun accept(steps: List<ProfileStep>) {
        when (kind) {
            3 -> {
                val next = steps.indexOf(step) + 1
                viewModel.currentStep.postValue(steps.getOrNull(next))
            }
            else -> throw IllegalArgumentException("Unknown profile step task $kind")
        }
    }
}
