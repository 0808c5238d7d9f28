package app.kycflow

import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import org.reactivestreams.Publisher

/**
 * Gives, for the country selected in the identity check's profile (the value it is called with),
 * the profile fields that the check asks to be filled ([KycProfileSelectionViewModel.inputRequirements]
 * of [model]'s profile fields). [kind] only tagged the call site (8 is the one in use).
 */
class KycCallback(@JvmField val model: KycProfileSelectionViewModel, @JvmField val kind: Int) :
    (Any?) -> Publisher<Set<UserProfileField>> {
    override fun invoke(selected: Any?): Publisher<Set<UserProfileField>> =
        model.profileFields.map { model.inputRequirements(it) }.toFlowable()
}
