/*
 * Phone number entry screen with two layouts, chosen by the view model's splitPhoneEmailState: a
 * single text field (phoneEdit inside phoneInput) or a field with a country code (phoneWithCode).
 * onViewCreated builds the view model from the mode argument and feeds its LiveData into small
 * listener objects that update the views. It also attaches text watchers that report whether the
 * field is empty, send analytics once and format the number. On continue, the number from the
 * active layout is parsed with libphonenumber and sent through useCase.updatePhone. The outcome
 * arrives via resultEvents, which either shows an error toast or navigates to confirmation, and in
 * both cases ends the loading state.
 */
package com.quavenor.phoneconfirmation.input

import app.phone.confirmation.ActionDispatcher
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.quavenor.core.CoreServices
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.AnalyticsLifecycleObserver
import com.quavenor.core.util.ContextObserverLifecycle
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.phoneconfirmation.KycPhoneAnalytics
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import databinding.PhoneInputBinding
import app.lambda.DebouncedClickListener
import extensions.hide
import extensions.lazyNonThreadSafetyNone
import extensions.linkEditText
import extensions.requireArgs
import extensions.requireHostActivity
import extensions.show
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import phone.confirmation.PhoneInputViewModel
import phone.confirmation.PhoneVerificationViewModelFactory
import results.ErrorState
import app.ui.textinput.ErrorClearingHelper
import textwatchers.TextWatcherFactory
import transition.FragmentTransition

/**
 * Ввод телефона
 */
class PhoneInputFragment : IQFragment(R.layout.fragment_phone_input) {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_PHONE_ANALYTICS = "ARG_PHONE_ANALYTICS"

        /**
         * Fully qualified class name, passed to the navigator as the entry tag.
         */
        private val TAG = PhoneInputFragment::class.java.name

        /**
         * Packs the toolbar flag, the Serializable mode and the optional Parcelable analytics into
         * the Bundle that mode, analyticsLazy and requireArgs read back in onViewCreated.
         */
        fun navEntry(
            showToolbar: Boolean,
            mode: PhoneConfirmationMode,
            phoneAnalytics: KycPhoneAnalytics?
        ): NavigatorEntry {
            return NavigatorEntry.from(PhoneInputFragment::class.java, Bundle().apply {
                putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
                putSerializable(ARG_MODE, mode)
                putParcelable(ARG_PHONE_ANALYTICS, phoneAnalytics)
            }, TAG)
        }

        /**
         * Switches between loading and idle. Loading shows progress and disables the button and
         * both inputs. Idle hides progress and re-enables them, setting the button enabled
         * regardless of what busyState last posted.
         */
        private fun setLoading(
            fragment: PhoneInputFragment,
            binding: PhoneInputBinding,
            loading: Boolean
        ) {
            val buttonText = binding.buttons.buttonText
            // The button label is visible only when not loading, so progress and label never show
            // together.
            buttonText.isVisible = !loading
            val phoneEdit = binding.phoneEdit
            val containerEdit = binding.phoneWithCode
            val btn = binding.buttons.buttonLayout
            val progress = binding.buttons.buttonProgress
            if (loading) {
                progress.isVisible = true
                btn.isEnabled = false
                containerEdit.isEnabled = false
                phoneEdit.isEnabled = false
            } else {
                progress.hide()
                btn.isEnabled = true
                containerEdit.isEnabled = true
                phoneEdit.isEnabled = true
            }
        }
    }

    /**
     * Read once on first access and cast without a null check, so the fragment must be created
     * with ARG_MODE, as navEntry does.
     */
    val mode by lazyNonThreadSafetyNone {
        arguments?.getSerializable(ARG_MODE) as PhoneConfirmationMode
    }

    /**
     * While null, the masking watcher in onViewCreated does nothing.
     */
    private var phoneMask: String? = null

    /**
     * Makes the field-changed analytics fire only on the first text change in this fragment
     * instance.
     */
    private var inputTracked = false

    /** The phone as prefilled into the single phone field, kept once the field has it. */
    @JvmField
    var phoneInput: String? = null

    /**
     * Null when navEntry received no analytics, in which case the onInputViewAttached calls are
     * skipped through the safe call.
     */
    private val analyticsLazy = lazyNonThreadSafetyNone {
        arguments?.getParcelable<KycPhoneAnalytics>(ARG_PHONE_ANALYTICS)
    }

    //region Lifecycle

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = PhoneInputBinding.bind(view)
        val component = PhoneInputComponent.create(this)
        val factory = PhoneVerificationViewModelFactory(component, mode)
        // The view model is keyed on this fragment's viewModelStore, and the factory receives the
        // mode so the view model knows which flow it serves.
        val viewModel = ViewModelProvider(
            viewModelStore,
            factory
        )[PhoneInputViewModel::class.java]

        handleNavigation(viewModel.navigation.commands())

        addLifecycleObserver(ContextObserverLifecycle(requireHostActivity(), viewModel))

        // Both inputs post whether they are non-empty to busyState, so busyState follows whichever
        // field changed last and drives the button through PhoneEnabledListener.
        binding.phoneEdit.addTextChangedListener(PhoneTextWatcher(viewModel))
        binding.phoneWithCode.textChangeCallback = { viewModel.busyState.postValue(it.isNotEmpty()) }

        // The screen-opened event is recorded only in confirmation mode.
        if (mode.requiresConfirmation()) {
            addLifecycleObserver(
                AnalyticsLifecycleObserver(
                    CoreServices.analytics()
                        .createEvent("screen_opened", "2step-auth-phone")
                )
            )
        }

        viewModel.busyState.observe(viewLifecycleOwner, Observer(PhoneEnabledListener(binding)))

        binding.phoneWithCode.setOnCountryClickListener(viewModel::countryCodeClicked)

        viewModel.splitPhoneEmailState.observe(viewLifecycleOwner, Observer(PhoneInputSwitchListener(binding)))

        viewModel.countryLiveData.observe(viewLifecycleOwner, Observer(CountryListener(binding)))

        viewModel.countryNameLiveData.observe(viewLifecycleOwner, Observer(CodeHintListener(binding, this)))

        // continueEnabled drives the country selector, and inputEnabled drives the confirmation
        // text visibility.
        viewModel.continueEnabled.observe(
            viewLifecycleOwner,
            Observer(CountrySelectorListener(binding.phoneWithCode))
        )

        viewModel.inputEnabled.observe(
            viewLifecycleOwner,
            Observer(ConfirmationTextListener(binding.confimationText))
        )

        // The toolbar appears only when navEntry asked for it, and its icon triggers the
        // activity's back press.
        if (requireArgs().getBoolean(ARG_SHOW_TOOLBAR)) {
            binding.phoneConfirmationToolbar.show()
            binding.phoneConfirmationToolbar.setOnIconClickListener { requireActivity().onBackPressed() }
        } else {
            binding.phoneConfirmationToolbar.hide()
        }

        binding.buttons.buttonText.setText(R.string.continueText)
        binding.phoneEdit.addTextChangedListener(TextWatcherFactory())
        // Sends one analytics event on the first edit, with a different event per mode. The
        // prefill setText further down also fires onTextChanged, so a prefilled number uses up
        // this one-shot tracking.
        binding.phoneEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!inputTracked) {
                    if (mode.requiresConfirmation()) {
                        CoreServices.analytics().trackFieldChanged("2step-auth-phone_phone")
                    } else {
                        CoreServices.analytics().trackEvent("profile_phone-phone-set")
                    }
                    inputTracked = true
                }
            }
        })

        // Formats digits as they are typed, using the rules for the device's locale.
        binding.phoneEdit.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        // Applies only when a mask is set and the text contains '*'. For example, with a
        // 12-character mask, a 14-character text has characters 12 to 14 removed, and a
        // 10-character text is cleared entirely. The replace call re-enters this method, where the
        // now equal length stops further edits.
        binding.phoneEdit.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                //Подгоняем замаскированный телефон под длину маски
                phoneMask?.let {
                    if (s.contains("*")) {
                        if (s.length > it.length) {
                            s.replace(it.length, s.length, "")
                        } else if (s.length < it.length) {
                            s.clear() //сносим полные звездочки
                        }
                    }
                }
            }
        })

        // The helper is attached to both inputs because either one can be the visible layout.
        analyticsLazy.value?.onInputViewAttached(this, binding.phoneEdit)
        analyticsLazy.value?.onInputViewAttached(this, binding.phoneWithCode.phoneField)

        ErrorClearingHelper.attach(binding.phoneEdit, binding.phoneInput)

        binding.buttons.buttonLayout.setOnClickListener(object : DebouncedClickListener(
            //Нажимаем на кнопку
            0
        ) {
            override fun onDebouncedClick(v: View) {
                if (mode.requiresConfirmation()) {
                    CoreServices.analytics()
                        .trackButtonPressed("2step-auth-phone_confirm")
                } else {
                    CoreServices.analytics()
                        .trackButtonPressed("profile_phone-confirm")
                }

                // splitPhoneEmailState must hold a value here because of !!, and it decides both
                // where the number is read from and how an error is shown.
                val useSplitPhone = viewModel.splitPhoneEmailState.value!!

                val phone = if (viewModel.splitPhoneEmailState.value!!
                ) binding.phoneWithCode.phoneNumber
                else binding.phoneEdit.text.toString()

                // Parses using the device's country as the default region. A number with a leading
                // + is read by its own country code, while a national number such as 030 123456
                // depends on that region. A NumberParseException becomes null, which takes the
                // invalid-input branch.
                val formattedNumber: PhoneNumber? = try {
                    PhoneNumberUtil.getInstance().parse(phone, Locale.getDefault().country)
                } catch (e: NumberParseException) {
                    null
                }

                if (formattedNumber != null) {
                    // Loading starts before the request. Both onError and onSuccess post to
                    // resultEvents, whose observer ends loading. A null error message is replaced
                    // with the unknown-error string there.
                    setLoading(this@PhoneInputFragment, binding, true)
                    viewModel.addDisposable(
                        viewModel.useCase
                            .updatePhone(formattedNumber)
                            .subscribeBy(
                                onError = { viewModel.resultEvents.setValue(ErrorState(it.message)) },
                                onSuccess = { viewModel.resultEvents.setValue(it) })
                    )
                } else {
                    // An invalid number shows a toast in the country-code layout and an inline
                    // error on phoneInput in the single-field layout.
                    if (useSplitPhone) {
                        CoreServices
                            .showToast(
                                this@PhoneInputFragment,
                                R.string.phoneNumberInvalid,
                                Toast.LENGTH_LONG
                            )
                    } else {
                        binding.phoneInput.apply {
                            isErrorEnabled = true
                            error = getString(R.string.phoneNumberInvalidError)
                        }
                    }
                }
            }
        })

        // Prefill runs only on a fresh creation, so text restored after recreation is not
        // overwritten by the stored phone.
        if (savedInstanceState == null) {
            viewModel.useCase.currentPhone()?.let {  prefillPhoneNumberValue ->
                if (viewModel.splitPhoneEmailState.value!!) {
                    // In the country-code layout, only the national part is set.
                    binding.phoneWithCode.numberNational = prefillPhoneNumberValue
                } else {
                    binding.phoneEdit.setText(prefillPhoneNumberValue)
                    // ActionDispatcher is posted to the edit's message queue, so it runs after the
                    // text has been applied.
                    binding.phoneEdit.post(ActionDispatcher(3, binding.phoneEdit, this))
                }
            }
        }

        // Any value that is not an ErrorState counts as success. The number passed on is re-read
        // from the active field at that moment, not taken from the parsed PhoneNumber.
        viewModel.resultEvents.observe(viewLifecycleOwner, {
            if (it is ErrorState) {
                val errorMessage = it.message
                CoreServices.showToastMessage(
                    1,
                    if (errorMessage.isNullOrBlank()) getString(R.string.unknown) else errorMessage
                )
            } else {
                PhoneNavigatorFragment.showConfirmFragment(
                    this,
                    if (viewModel.splitPhoneEmailState.value!!) binding.phoneWithCode.phoneNumber
                    else binding.phoneEdit.text.toString()
                )
            }
            // Runs after both branches, so the inputs are always re-enabled once a result arrives.
            setLoading(this, binding, false)
        })

        viewModel.hintState.observe(viewLifecycleOwner, Observer(WarningListener(binding)))
        // Registered last, after all LiveData observers are set up, so focus is given to the field
        // of the current layout.
        addLifecycleObserver(FocusOnStartObserver(viewModel, binding))
        binding.phoneInput.linkEditText(binding.phoneEdit.id)
    }

    /**
     * Records a back-button event that depends on the mode, then leaves the result to the base
     * class.
     */
    override fun onBackPressed(fm: FragmentManager?): Boolean {
        if (mode.requiresConfirmation()) {
            CoreServices.analytics()
                .trackButtonPressed("2step-auth-phone_back")
        } else {
            CoreServices.analytics()
                .trackButtonPressed("profile_phone-back")
        }
        return super.onBackPressed(fm)
    }
    //endregion

    override fun onFragmentTransition(): FragmentTransition {
        return FragmentTransitionProvider.getAlphaSlideProvider(this)
    }
}
