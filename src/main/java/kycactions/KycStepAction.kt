package kycactions

import com.quavenor.core.microservices.kyc.UserProfileParams
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.KycProfileSelectionViewModel
import io.reactivex.CompletableSource

/**
 * An action of the identity check's profile steps on [target]; [kind] picks which. Kind 5 runs past
 * the last profile step: it takes (profile, profile fields) and sends the filled profile to the
 * identity check service, completing when the service has it.
 */
class KycStepAction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> {
            val (profile, _) = value as Pair<*, *>
            send(target as KycProfileSelectionViewModel, profile as KycProfile)
        }
        else -> Unit
    }

    private fun send(viewModel: KycProfileSelectionViewModel, profile: KycProfile): CompletableSource =
        viewModel.repository.updateProfile(
            UserProfileParams(
                profile.firstName,
                profile.lastName,
                profile.middleName,
                profile.nationality,
                profile.city,
                profile.address,
                profile.state,
                profile.postalCode,
                (profile.selectedCountryId ?: profile.countryId)?.toInt(),
                profile.citizenshipId?.toInt(),
                profile.notPep,
                profile.notUsCitizenship,
                profile.isUsTaxResident?.not(),
            )
        ).ignoreElement()
}
