/*
 * Shows the identity check's phone step. When the view is created it builds a
 * PhoneCollectionViewModel around the step's shared model and links the country picker and the
 * number field to it. Each refused change shows as the field's error. When the check's continue
 * action fires and a number is typed, only the plus sign and digits of the field's number go to
 * the phone model.
 */
package com.quavenor.kyc.profile.phone_collection

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import app.callbacks4.ReactiveDispatchFunction
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.R
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.rx.asLiveData
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.kyc.profile.steps.ProfileStep
import com.quavenor.kyc.profile.steps.ProfileStepFragment
import com.quavenor.widget.phone.PhoneField
import kyc.phone.CountrySelectedListener
import kyc.phone.CountrySelectionNavigatorImpl
import kyc.phone.KycViewAction
import kyc.phone.PhoneCollectionTracker
import v3.AppComponentFactory

/** The identity check's step that asks for the user's phone number and sends it when the user goes on. */
class PhoneCollectionFragment : ProfileStepFragment(R.layout.kyc_phone_collection) {
    /** The phone number as the user has typed it so far. */
    var phoneNumber: String = ""

    /**
     * Set in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var phoneModel: PhoneCollectionViewModel

    override fun getStep(): ProfileStep = ProfileStep.EXPERIMENTAL_PHONE_COLLECTION

    /**
     * Only a non-blank typed number counts here; the profile and fields are not looked at, so a
     * number of only spaces still fails.
     */
    override fun isProfileValid(profile: KycProfile, fields: ProfileFieldsResponse?): Boolean = phoneNumber.isNotBlank()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A custom factory is needed because the phone model takes the step model as its
        // constructor argument; it is kept in this fragment's own store.
        phoneModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PhoneCollectionViewModel(viewModel) as T
        }).get(PhoneCollectionViewModel::class.java)
        // The screen-shown event is sent on each view creation, so a recreated view sends it
        // again.
        val tracker = PhoneCollectionTracker(Analytics)
        tracker.trackScreenShown()
        val field = view.findViewById<PhoneField>(R.id.phoneInput)
        val input = field.phoneField
        // The number's country code opens the country selector over the steps; the country picked there shows its code.
        val navigator = CountrySelectionNavigatorImpl(AppComponentFactory.get(requireContext()).countrySelectionFactory())
        // With no country set, the selector opens with an empty name.
        field.setOnCountryClickListener { navigator.openCountrySelection(it?.name ?: "", CountrySelectedListener(phoneModel)).invoke(this) }
        phoneModel.selectedCountry.asLiveData().observe(viewLifecycleOwner) { field.setCountry(it) }
        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                ReactiveDispatchFunction(phoneModel, 6).invoke(s)
                KycViewAction(0, input, this@PhoneCollectionFragment).run()
            }
        })
        // A result whose message is null clears the layout's error.
        phoneModel.requestState.observe(viewLifecycleOwner) { view.findViewById<TextInputLayout>(R.id.phoneInputLayout).error = it.message }
        // The click is tracked even when nothing is sent; a profile not yet known sends nothing.
        // For example, "+1 (555) 010-0000" is sent as "+15550100000".
        viewModel.continueAction.observe(viewLifecycleOwner) {
            tracker.trackContinueClicked()
            // The number goes with its country code, without the field's formatting.
            if (profile?.let { isProfileValid(it, profileFields) } == true) phoneModel.changePhone(field.phoneNumber.filter { it == '+' || it.isDigit() })
        }
    }
}
