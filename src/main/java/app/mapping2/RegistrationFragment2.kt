/*
 * Provides an abstract base for a registration screen that has a country input, a submit button,
 * an optional agreement checkbox and an optional marketing phone field. Subclasses supply the
 * views, view model and presenter. onCreate creates the view model; onViewCreated then subscribes
 * the views to its live data and wires the text watcher, the focus listener that opens the country
 * picker and the submit click. The submit button's activated state is derived from the agreement
 * and phone validity. progressEvents switch between a progress state (clearField) and an editable
 * state (refreshValidation). The lazily created selector presenter is told about screen start,
 * submits, country choice, terms clicks and back presses.
 */
package app.mapping2

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.callbacks.ActionHandler
import app.callbacks5.SwitchFunction0
import app.deferred.LazyValue
import app.host.HostActivity
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import app.lambda.LazyUtils
import app.lambda.ViewUtils
import app.livedata.ConstantLiveData
import app.results.ActivityResultDispatcher
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.CoreServices
import com.quavenor.core.analytics.TypeInvalidField
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.core.ui.ButtonTexts
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.core.util.ContextObserverLifecycle
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.core.util.Optional
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.country.CountrySelectionListener
import com.quavenor.welcome.RegistrationFlowType
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.marketingphone.MarketingPhoneHolder
import com.quavenor.welcome.register.BaseRegistrationViewModel
import com.quavenor.widget.phone.PhoneField
import welcome.social.SocialAuthViewModel

abstract class RegistrationFragment2<RegistrationViewModel : BaseRegistrationViewModel> : IQFragment(), CountrySelectionListener, ActivityResultDispatcher {
    /**
     * This is assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegistrationViewModel
    /**
     * This stays null unless getPhoneField returns a field. While it is null, phone validity
     * counts as true in the submit rules.
     */
    var marketingPhoneHelper: MarketingPhoneHolder? = null
    /**
     * Each of the three handlers may stay null. Activity results go to the ones that are set, in
     * the order second, first, third, and all of them are detached in onDestroyView.
     */
    var firstResultHandler: SocialAuthViewModel? = null
    var secondResultHandler: SocialAuthViewModel? = null
    var thirdResultHandler: SocialAuthViewModel? = null
    /**
     * This holds the event started in onViewCreated. It is ended and nulled in onDestroyView, so
     * each view lifetime has its own event.
     */
    var layoutSubscription: AnalyticsEvent? = null
    val lazyPrimaryView: Any = LazyUtils.lazy(SwitchFunction0(this, 2))
    val lazySelectorPresenter: Any = LazyUtils.lazy(PresenterInitializer(this, 0))

    abstract val flowType: RegistrationFlowType

    /**
     * The presenter is created on first access. A LazyValue holding anything other than
     * AnalyticsEvents fails here with ClassCastException.
     */
    fun getSelectorPresenter(): AnalyticsEvents = (lazySelectorPresenter as LazyValue<*>).value as AnalyticsEvents

    abstract val inputField: IQTextInputEditText
    abstract val inputLayout: TextInputLayout
    abstract val errorView: TextView?
    @StringRes
    abstract fun getHintResId(): Int
    abstract val submitButton: TextView
    abstract val progressBar: ContentLoadingProgressBar
    abstract val agreementCheckBox: CheckBox?
    abstract val invalidFieldType: TypeInvalidField
    /**
     * Whitespace-only text also counts as text.
     */
    val hasText: Boolean
        get() = inputField.text.toString().length > 0

    /**
     * True while the progress bar shows.
     */
    val isProgressShown: Boolean
        get() = progressBar.visibility == View.VISIBLE

    /**
     * A missing checkbox counts as checked, as does a checked one.
     */
    val isAgreementChecked: Boolean
        get() = agreementCheckBox?.isChecked != false

    abstract val isAgreementRequired: Boolean

    @ColorRes
    abstract fun getHintColor(): Int
    abstract val isPhoneRequired: Boolean
    /**
     * When this is false, the input layout is hidden and the selected-country and field-enabled
     * observers are never registered.
     */
    open val isCountryFieldEnabled: Boolean
        get() = true

    abstract val countryArrowView: View?
    abstract fun onInputCleared()

    abstract fun setInputEnabled(enabled: Boolean)

    /**
     * true enters the progress state; false leaves it and recomputes the submit state.
     */
    fun setFieldHidden(hidden: Boolean) {
        if (hidden) {
            clearField()
        } else {
            refreshValidation()
        }
    }

    /**
     * Returns whether the host reported an open keyboard. It is false when the activity is not a
     * HostActivity or has no keyboard state, and in that case nothing is hidden.
     */
    fun hideKeyboard(): Boolean {
        val keyboardFocused = (activity as? HostActivity)?.keyboardState?.isOpen == true
        if (keyboardFocused) {
            KeyboardUtils.hideKeyboardFrom(FragmentUtils.contextOf(this), view)
        }
        return keyboardFocused
    }

    /**
     * Despite its name, this leaves the input text untouched. It deactivates and blanks the submit
     * button, shows the progress bar and disables input. From then on isProgressShown is true,
     * which mutes the text watcher.
     */
    fun clearField() {
        submitButton.isActivated = false
        submitButton.text = null
        ViewUtils.show(progressBar)
        setInputEnabled(false)
    }

    /**
     * Reverses clearField. It applies the same activation rule as updateSubmitState, restores the
     * button label and hides progress. With agreement required and the box unchecked, the button
     * stays inactive even if the phone is valid.
     */
    fun refreshValidation() {
        submitButton.isActivated =
            if (!isAgreementRequired) {
                marketingPhoneHelper?.isValid() ?: true
            } else {
                isAgreementChecked && (marketingPhoneHelper?.isValid() ?: true)
            }
        submitButton.setText(getHintResId())
        ViewUtils.hide(progressBar)
        setInputEnabled(true)
    }

    val textWatcher =
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Edits made during progress do not recompute the button, so it stays inactive
                // until refreshValidation runs.
                if (!isProgressShown) {
                    updateSubmitState()
                }
            }
        }

    class GlobalLayoutFocusRequester(
        val view: View,
        val fragment: RegistrationFragment2<*>,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so focus is requested once, on the first layout
            // pass only.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.getFocusTarget().requestFocus()
        }
    }

    class HintUpdater(
        val layout: TextInputLayout,
    ) : Function1<Any?, Any?> {
        override fun invoke(input: Any?): Any? {
            // A null value leaves the hint unchanged; otherwise the value is used as a string
            // resource id.
            if (input != null) {
                val resId = (input as Number).toInt()
                layout.setHint(resId)
            }
            return Unit
        }
    }

    /**
     * This is final, so the view model always exists before onViewCreated uses it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = createViewModel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        addLifecycleObserver(
            ContextObserverLifecycle(
                FragmentUtils.contextOf(this),
                viewModel,
            ),
        )
        // A new screen event starts on each view creation and is paired with end() in
        // onDestroyView.
        layoutSubscription = getSelectorPresenter().startScreenEvent()
        view.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutFocusRequester(view, this),
        )
        submitButton.apply {
            setText(getHintResId())
            ButtonTexts.setText(this, 2132085767, 2130903053)
            ViewUtils.setTextColorRes(getHintColor(), this)
            ViewAnimations.applyPressScale(this, 0.5f, 0.95f)
            setOnClickListener(
                object : DebouncedClickListener(0) {
                    override fun onDebouncedClick(v: View) {
                        KeyboardUtils.hideKeyboard(activity)
                        // Only an activated button enters the progress state and calls
                        // onInputCleared. The presenter still gets the submit click with
                        // invalidFieldType when the button is inactive.
                        if (v.isActivated) {
                            clearField()
                            onInputCleared()
                        }
                        val type = invalidFieldType
                        getSelectorPresenter().onSubmitClicked(type)
                    }
                },
            )
        }
        // Country changes are mapped to terms text on the main thread. For each non-null value,
        // the terms link is attached and the checkbox is reset to unchecked and shown, so a new
        // country makes the user tick the agreement again.
        viewModel.countryInteractor.countryChanges
            .observeOn(RxSchedulers.main)
            .map(FunctionAdapter(TaggedFunction(viewModel, 0), 0))
            .toLiveData()
            .observe(
                viewLifecycleOwner,
                Observer { value ->
                    if (value != null) {
                        // When the fragment has no context, the whole update is skipped, including
                        // the submit recompute.
                        context?.let { ctx ->
                            errorView?.let { (value as com.quavenor.welcome.register.TermsText).attach(it, TermsLinkSpan(ctx, this)) }
                            agreementCheckBox?.apply {
                                isChecked = false
                                visibility = View.VISIBLE
                                setOnCheckedChangeListener(AgreementCheckedListener(this@RegistrationFragment2))
                            }
                            updateSubmitState()
                        }
                    }
                },
            )
        // The country hint is wrapped in live data so the hint updater sets it on the layout once
        // the view owner is active.
        val hintLiveData = ConstantLiveData(viewModel.fieldHints.countryHint)
        val hintUpdater = HintUpdater(inputLayout)
        hintLiveData.observe(
            viewLifecycleOwner,
            Observer { hintUpdater.invoke(it) },
        )
        // This sets the initial button state before any input or country event arrives.
        updateSubmitState()
        viewModel.screenEvents.observe(
            viewLifecycleOwner,
            Observer { screen ->
                screen?.let {
                    // Screens are forwarded to the parent's WelcomeViewModel and dropped when
                    // there is no parent fragment.
                    parentFragment?.let { fragment ->
                        WelcomeViewModel.get(fragment).openScreen(it)
                    }
                }
            },
        )
        // true enters the progress state, false restores editing, and null is ignored.
        viewModel.progressEvents.observe(
            viewLifecycleOwner,
            Observer { shouldClear ->
                shouldClear?.let {
                    if (it) {
                        clearField()
                    } else {
                        refreshValidation()
                    }
                }
            },
        )
        viewModel.messageEvents.observe(
            viewLifecycleOwner,
            Observer { message ->
                message?.let {
                    CoreServices.showMessage(this, it)
                }
            },
        )
        // Hiding the layout does not detach the text watcher or the focus listener attached below.
        ViewUtils.setVisible(inputLayout, isCountryFieldEnabled)
        inputField.addTextChangedListener(textWatcher)
        inputField.setOnFocusChangeListener(
            CountryPickerFocusListener(this@RegistrationFragment2),
        )
        if (isCountryFieldEnabled) {
            viewModel.getSelectedCountry().observe(
                viewLifecycleOwner,
                Observer { option ->
                    option?.let {
                        // A null country empties the field and hides the arrow.
                        val country = option.value as Country?
                        inputField.setText(country?.name.orEmpty())
                        countryArrowView?.let { arrow ->
                            ViewUtils.setVisible(arrow, (country != null))
                        }
                    }
                },
            )
            viewModel.getCountryFieldEnabled().observe(
                viewLifecycleOwner,
                Observer { enabled ->
                    enabled?.let {
                        inputField.isEnabled = it
                    }
                },
            )
        }
        // The helper is only created when the subclass provides a phone field. It receives the
        // same container view id that the country picker is added into.
        getPhoneField()?.let { field ->
            marketingPhoneHelper =
                MarketingPhoneHolder(
                    this,
                    2131430650,
                    field,
                ).apply {
                    setListener(
                        ActionHandler(this@RegistrationFragment2, 3),
                    )
                }
        }
    }

    /**
     * A null country skips the repository update but still recomputes the button, hides the
     * keyboard and reports a null code.
     */
    final override fun onCountrySelected(country: Country?) {
        country?.let {
            viewModel.countryInteractor.repository.selectedCountry.onNext(Optional(it))
        }
        updateSubmitState()
        KeyboardUtils.hideKeyboard(activity)
        getSelectorPresenter().onCountryChosen(country?.code)
    }

    final override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only after super has handled them.
        dispatchActivityResult(requestCode, resultCode, data)
    }

    final override fun dispatchActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        secondResultHandler?.handleActivityResult(requestCode, resultCode, data)
        firstResultHandler?.handleActivityResult(requestCode, resultCode, data)
        thirdResultHandler?.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unlike refreshValidation, this only sets activation and leaves the label, progress and input
     * state alone.
     */
    fun updateSubmitState() {
        submitButton.isActivated =
            if (!isAgreementRequired) {
                marketingPhoneHelper?.isValid() ?: true
            } else {
                isAgreementChecked && (marketingPhoneHelper?.isValid() ?: true)
            }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Detach the social auth handlers from this fragment
        arrayOf(secondResultHandler, firstResultHandler, thirdResultHandler)
            .forEach {
                it?.detachObservers(
                    this,
                )
            }
        // Nulling the event lets a later onViewCreated start a fresh one without ending a stale
        // one twice.
        layoutSubscription?.end()
        layoutSubscription = null
    }

    override fun onBackPressed(manager: FragmentManager?): Boolean {
        // The back click is reported to the presenter, and false is returned.
        getSelectorPresenter().onBackClicked()
        return false
    }

    abstract fun createSelectorPresenter(): AnalyticsEvents

    abstract fun createViewModel(): RegistrationViewModel

    abstract fun getPhoneField(): PhoneField?

    abstract fun getFocusTarget(): TextView
}
