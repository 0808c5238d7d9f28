package com.quavenor.kyc.profile.steps

import android.os.Bundle
import android.view.View
import app.dispatch4.ActionHandler
import app.suggestions.ResultActionFunction
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.kyc.databinding.KycAddressFragmentBinding
import com.quavenor.kyc.profile.KycProfile

/**
 * The address step of the identity check (a [ProfileStepFragment] of [ProfileStep.ADDRESS]); the
 * state of the profile's country that the profile names is shown in [binding]'s state field.
 */
class KycAddressFragment : ProfileStepFragment(R.layout.kyc_address_fragment) {

    lateinit var binding: KycAddressFragmentBinding

    override fun getStep(): ProfileStep = ProfileStep.ADDRESS

    /** Valid when every address field that [fields] requires has a value in [profile]. */
    override fun isProfileValid(profile: KycProfile, fields: ProfileFieldsResponse?): Boolean =
        ADDRESS_FIELDS.all { field ->
            fields?.fields()?.get(field)?.isRequired != true ||
                @Suppress("UNCHECKED_CAST")
                ((ProfileFieldMapping.FIELD_MAPPINGS[field] as? (KycProfile) -> Any?)?.invoke(profile)?.toString().isNullOrBlank().not())
        }

    /** The profile's state, looked up among its country's states ([ActionHandler] kind 2), is the one selected. */
    override fun onProfileSelected(profile: KycProfile) {
        val model = viewModel
        model.addDisposable(
            model.profileSelectionViewModel.stateStream.firstOrError()
                .subscribe({ ActionHandler(2, model, profile.state).invoke(it) }, { android.util.Log.w(KycProfileStepViewModel.TAG, it) })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = KycAddressFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        // The state selected is written in the state field ([ResultActionFunction] kind 4).
        viewModel.selectedState.observe(viewLifecycleOwner) { ResultActionFunction(this, 4).invoke(it) }
    }

    companion object {
        val TAG: String = KycAddressFragment::class.java.name

        private val ADDRESS_FIELDS = listOf(
            com.quavenor.core.microservices.kyc.response.UserProfileField.ADDRESS,
            com.quavenor.core.microservices.kyc.response.UserProfileField.CITY,
            com.quavenor.core.microservices.kyc.response.UserProfileField.STATE,
            com.quavenor.core.microservices.kyc.response.UserProfileField.POSTAL_INDEX,
        )

        /** The address step's screen. */
        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(KycAddressFragment::class.java, Bundle(), TAG)
    }
}
