package com.quavenor.kyc.document

import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.kyc.selection.KycSelectionViewModel

/** Moves the identity check that [selectionViewModel] runs from one step to another. */
class KycStepNavigator(private val selectionViewModel: KycSelectionViewModel) {

    /**
     * Leaves the step of [type] for later and shows the step after it; a step not in the list
     * counts as before the first one. After the last step the check ends, not all steps done.
     */
    fun skipStep(type: KycStepType) {
        val steps = selectionViewModel.steps.value.orEmpty()
        val next = steps.indexOfFirst { it.stepType == type } + 1
        val step = steps.getOrNull(next)
        if (step != null) {
            selectionViewModel.currentStep.postValue(step)
        } else {
            selectionViewModel.onCompleted(false)
        }
    }

    /** Ends the identity check; [success] true when every step was done. */
    fun setCompleted(success: Boolean) {
        selectionViewModel.onCompleted(success)
    }
}
