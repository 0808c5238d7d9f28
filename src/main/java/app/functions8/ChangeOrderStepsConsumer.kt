package app.functions8

import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.kyc.document.KycDocumentViewModel

/**
 * Takes the "kyc-change-order-steps" feature once it is known and moves the identity check on from
 * the step whose document was accepted. [kind] names the body run; the selection screen that
 * handles [com.quavenor.kyc.selection.KycSelectionViewModel.continueAction] picks the next step.
 */
class ChangeOrderStepsConsumer(private val model: KycDocumentViewModel, private val kind: Int) : (Feature) -> Unit {
    override fun invoke(feature: Feature) {
        when (kind) {
            0 -> model.selectionViewModel.continueAction.postValue(Unit)
        }
    }
}
