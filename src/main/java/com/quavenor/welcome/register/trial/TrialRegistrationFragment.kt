/*
 * Shows the trial registration form from the fragment_trial_registration layout and hands its
 * views, by id, to RegistrationFragment2. It also gives the rules for when the trial may start,
 * and starts it through TrialRegistrationViewModel. The screen needs no phone number, but the
 * terms must be accepted. Each view getter reads requireView(), so they work only while the
 * fragment's view exists. createViewModel wires the welcome flow's state into the model before
 * anything reads it.
 */
package com.quavenor.welcome.register.trial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import app.mapping2.AnalyticsEvents
import app.mapping2.RegistrationAnalytics
import app.mapping2.RegistrationFragment2
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.R
import com.quavenor.core.analytics.TypeInvalidField
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.welcome.RegistrationFlowType
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.widget.phone.PhoneField
import welcome.actions.FragmentClickListener

/**
 * The trial registration screen, opened over the welcome form by its preview: the user picks a
 * country and accepts the terms, and a trial account opens there ([TrialRegistrationViewModel.startTrial]).
 */
class TrialRegistrationFragment : RegistrationFragment2<TrialRegistrationViewModel>() {

    override val flowType: RegistrationFlowType get() = RegistrationFlowType.REGISTRATION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trial_registration, container, false).also {
            it.findViewById<View>(R.id.trial_registration_close).setOnClickListener(FragmentClickListener(this, 0))
        }

    /**
     * Each read looks the view up again by id. Reading it before onCreateView returns, or after
     * the view is destroyed, throws.
     */
    override val inputField: IQTextInputEditText get() = requireView().findViewById(R.id.trial_registration_country)
    override val inputLayout: TextInputLayout get() = requireView().findViewById(R.id.country_input)
    override val errorView: TextView? get() = requireView().findViewById(R.id.trial_registration_terms)
    override fun getHintResId(): Int = R.string.registration_submit
    override val submitButton: TextView get() = requireView().findViewById(R.id.button)
    override val progressBar: ContentLoadingProgressBar get() = requireView().findViewById(R.id.progress)
    override val agreementCheckBox: CheckBox? get() = requireView().findViewById(R.id.trial_registration_agreement)

    /** The first field that keeps the trial from opening: the country, then the terms. */
    override val invalidFieldType: TypeInvalidField
        get() = when {
            // The country is checked before the terms. With no country and the box unticked, the
            // result is COUNTRY. The outer value is the store's current Optional, and the inner
            // one is its country.
            viewModel.countryInteractor.repository.selectedCountry.value?.value == null -> TypeInvalidField.COUNTRY
            !isAgreementChecked -> TypeInvalidField.TERMS
            else -> TypeInvalidField.NONE
        }

    override val isAgreementRequired: Boolean get() = true
    override fun getHintColor(): Int = R.color.white
    override val isPhoneRequired: Boolean get() = false
    override val countryArrowView: View? get() = null

    /**
     * Starts the trial as soon as it is called; invalidFieldType is not checked again here.
     */
    override fun onInputCleared() = viewModel.startTrial()

    override fun setInputEnabled(enabled: Boolean) {
        inputField.isEnabled = enabled
    }

    override fun createSelectorPresenter(): AnalyticsEvents = RegistrationAnalytics

    /**
     * welcomeState is a lateinit field on the model. It must be set here, before the model reads
     * it, or that read throws. It is set again on every call, even when ViewModelProvider hands
     * back the same model.
     */
    override fun createViewModel(): TrialRegistrationViewModel =
        ViewModelProvider(this)[TrialRegistrationViewModel::class.java].also { it.welcomeState = WelcomeStateViewModel.get(requireActivity()) }

    override fun getPhoneField(): PhoneField? = null

    override fun getFocusTarget(): TextView = submitButton
}
