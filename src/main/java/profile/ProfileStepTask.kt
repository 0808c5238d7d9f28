package profile

import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import com.quavenor.kyc.profile.steps.ProfileStep
import io.reactivex.functions.Consumer

/**
 * Work on the list of the profile steps that [viewModel] runs, given to
 * [KycProfileSelectionViewModel.submit]. Kind 3: [step] is done, so the step after it is shown; a
 * step not in the list counts as before the first one, and after the last step the profile is sent
 * ([app.callbacks3.DispatchFunction1Bound] kind 3).
 */
class ProfileStepTask(val kind: Int, val step: ProfileStep, val viewModel: KycProfileSelectionViewModel) :
    Consumer<List<ProfileStep>> {

    override fun accept(steps: List<ProfileStep>) {
        when (kind) {
            3 -> app.callbacks3.DispatchFunction1Bound(3, step, viewModel).invoke(steps)
            else -> throw IllegalArgumentException("Unknown profile step task $kind")
        }
    }
}
