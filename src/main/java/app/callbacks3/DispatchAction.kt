package app.callbacks3

import com.quavenor.kyc.profile.KycProfileSelectionViewModel

/**
 * An action without a value, run when a stream completes; [kind] picks what it does on [target].
 * Kind 1: the profile steps of the identity check are done, so no step is current any more.
 */
class DispatchAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> (target as KycProfileSelectionViewModel).currentStep.postValue(null)
            else -> Unit
        }
    }
}
