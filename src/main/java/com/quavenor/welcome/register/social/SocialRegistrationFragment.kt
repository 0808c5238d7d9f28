package com.quavenor.welcome.register.social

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
import app.social.SocialDispatchFunction
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.R
import com.quavenor.core.analytics.TypeInvalidField
import com.quavenor.core.manager.model.SocialAuthInfo
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.welcome.RegistrationFlowType
import com.quavenor.welcome.WelcomeStateViewModel
import com.quavenor.widget.phone.PhoneField

/**
 * The sign-up screen for a user who comes from a social account. It is opened with the account's
 * SocialAuthInfo under the argument "ARG_AUTH_INFO" (read by first-commit SocialDispatchFunction
 * kind 0); the user picks a country and accepts the terms, and the account signs up there
 * ([SocialRegistrationViewModel.register]). It shows the trial registration's form.
 */
class SocialRegistrationFragment : RegistrationFragment2<SocialRegistrationViewModel>() {

    /** The social account to sign up with. */
    val authInfo: SocialAuthInfo get() = SocialDispatchFunction(this, 0).invoke() as SocialAuthInfo

    override val flowType: RegistrationFlowType get() = RegistrationFlowType.REGISTRATION

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_trial_registration, container, false)

    override val inputField: IQTextInputEditText get() = requireView().findViewById(R.id.trial_registration_country)
    override val inputLayout: TextInputLayout get() = requireView().findViewById(R.id.country_input)
    override val errorView: TextView? get() = requireView().findViewById(R.id.trial_registration_terms)
    override fun getHintResId(): Int = R.string.registration_submit
    override val submitButton: TextView get() = requireView().findViewById(R.id.button)
    override val progressBar: ContentLoadingProgressBar get() = requireView().findViewById(R.id.progress)
    override val agreementCheckBox: CheckBox? get() = requireView().findViewById(R.id.trial_registration_agreement)

    /** The first field that keeps the sign-up from starting: the country, then the terms. */
    override val invalidFieldType: TypeInvalidField
        get() = when {
            viewModel.countryInteractor.repository.selectedCountry.value?.value == null -> TypeInvalidField.COUNTRY
            !isAgreementChecked -> TypeInvalidField.TERMS
            else -> TypeInvalidField.NONE
        }

    override val isAgreementRequired: Boolean get() = true
    override fun getHintColor(): Int = R.color.white
    override val isPhoneRequired: Boolean get() = false
    override val countryArrowView: View? get() = null

    override fun onInputCleared() = viewModel.register(authInfo)

    override fun setInputEnabled(enabled: Boolean) {
        inputField.isEnabled = enabled
    }

    override fun createSelectorPresenter(): AnalyticsEvents = RegistrationAnalytics

    override fun createViewModel(): SocialRegistrationViewModel =
        ViewModelProvider(this)[SocialRegistrationViewModel::class.java].also { it.welcomeState = WelcomeStateViewModel.get(requireActivity()) }

    override fun getPhoneField(): PhoneField? = null

    override fun getFocusTarget(): TextView = submitButton

    companion object
}
