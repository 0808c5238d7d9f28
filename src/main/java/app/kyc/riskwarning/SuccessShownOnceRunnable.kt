/*
 * On the first run, when no flag is set in the selection view model's saved state handle, it sets
 * the flag and posts the success event. Any later run finishes the screen with true, because the
 * flag is already stored.
 */
package app.kyc.riskwarning

import com.quavenor.kyc.questionnaire.riskwarning.KycQuestionWarningViewModel

internal class SuccessShownOnceRunnable(private val viewModel: KycQuestionWarningViewModel) :
    io.reactivex.functions.Action {
    override fun run() {
        val state = viewModel.selectionViewModel
        val stateValues = state.savedStateHandle

        if (stateValues.get<Boolean>("STATE_SUCCESS_SHOWN") != true) {
            stateValues["STATE_SUCCESS_SHOWN"] = true
            state.showSuccessEvent.postValue(null)
        } else {
            viewModel.navigator.finish(true)
        }
    }
}
