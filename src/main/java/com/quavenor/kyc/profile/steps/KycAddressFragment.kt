package com.quavenor.kyc.profile.steps

import android.os.Bundle
import android.text.Editable
import android.view.View
import app.callbacks5.SwitchFunction
import app.callbacks8.ValueUpdateCallback
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.UserProfileField
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.kyc.databinding.KycAddressFragmentBinding
import com.quavenor.kyc.profile.KycProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import profile.ProfileStepTask

/**
 * The address step of the identity check; the state the user picks is shown in [binding]'s state
 * field, under the title the server gives the field ([SwitchFunction] kind 4). What is typed goes
 * into the shared profile; the check goes on from the step once the profile holds what it asks for,
 * and the state typed is then reported as the one picked ([ValueUpdateCallback] kind 1).
 */
class KycAddressFragment : ProfileStepFragment(R.layout.kyc_address_fragment) {

    lateinit var binding: KycAddressFragmentBinding

    override fun getStep(): ProfileStep = ProfileStep.ADDRESS

    override fun isProfileValid(profile: KycProfile, fields: ProfileFieldsResponse?): Boolean =
        fields?.state?.isRequired != true || !profile.state.isNullOrBlank()

    override fun onProfileSelected(profile: KycProfile) {
        if (binding.stateInput.text.toString() != profile.state.orEmpty()) binding.stateInput.setText(profile.state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = KycAddressFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        val selection = viewModel.profileSelectionViewModel
        viewModel.addDisposable(selection.profileFields.observeOn(AndroidSchedulers.mainThread()).subscribe({
            val field = SwitchFunction(UserProfileField.STATE, 4).invoke(it) as DisplayFieldProperty
            binding.stateInputLayout.hint = field.title
        }, {}))
        binding.stateInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                selection.profileHolder.update { it.copy(state = s.toString()) }
            }
        })
        viewModel.continueAction.observe(viewLifecycleOwner) {
            val profile = profile ?: return@observe
            if (isProfileValid(profile, profileFields)) {
                // The state the user settled on is reported and picked among the country's states
                // (first-commit ValueUpdateCallback kind 1) as the user goes on from the step.
                profile.state?.takeIf { it.isNotBlank() }?.let { ValueUpdateCallback(viewModel, 1).invoke(it) }
                selection.submit(ProfileStepTask(3, getStep(), selection))
            }
        }
    }
}
