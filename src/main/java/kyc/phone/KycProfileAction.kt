package kyc.phone

import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import com.quavenor.kyc.profile.steps.ProfileStep
import functions.Action
import logging.Logger2
import profile.ProfileStepTask
import subscriptions.ChartSource
import subscriptions.Disposable

/**
 * An action that interacts with a KYC view model or a chart subscription.
 *
 * @param target A PhoneCollectionViewModel for kind 0, a ChartSource otherwise
 * @param kind 0 hands the phone collection step to the profile selection view model,
 * any other value disposes the quotes subscription
 */
class KycProfileAction(val target: Disposable, val kind: Int) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                // With kind 0, target must be a PhoneCollectionViewModel, or this cast throws.
                val viewModel = target as PhoneCollectionViewModel
                val step = ProfileStep.EXPERIMENTAL_PHONE_COLLECTION
                val selectionViewModel = viewModel.stepViewModel.selectionViewModel
                // The task is submitted to the same selection view model it is given as an
                // argument.
                selectionViewModel.submit(ProfileStepTask(3, step, selectionViewModel))
            }
            else -> {
                // The log entry is written before update(null) runs. With any kind other than 0,
                // target must be a ChartSource.
                Logger2.log(ChartSubscriptionsHelper.TAG, "Dispose quotes subscription", null)
                (target as ChartSource).update(null)
            }
        }
    }
}
