package kycsteps

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.LazyString

/**
 * Follows a flag of a profile step (such as a required field being blocked) for the step's
 * [viewModel]: what the flag means goes into the step's [StepViewModel.state].
 */
class ProfileStepObserver(val viewModel: StepViewModel) {

    /** The model of a profile step's screen, as its observers set it: its [state]. */
    class StepViewModel {
        val state = StepState()
    }

    /** Whether the step can be continued ([enabled]) and the message shown with it ([message]). */
    class StepState {
        val enabled = MutableLiveData<Boolean>()
        val message = MutableLiveData<LazyString>()
    }
}
