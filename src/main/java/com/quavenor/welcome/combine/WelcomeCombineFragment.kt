/*
 * Runs a combined registration and login screen. A two-page pager with tabs sets registrationMode,
 * and each page switch does four things: it re-lays out the inputs, recomputes the submit button's
 * state and text, restarts a duration analytics event, and pushes the mode to the view model and
 * the identifier helper. onCreateView binds views by id and builds the two input helpers.
 * onViewCreated then wires the pager, the listeners and several LiveData streams (enabled, error,
 * progress, preview, restriction) merged from the login, registration and three social auth flows.
 * Setup order matters: viewModel is set in onCreate, binding and the helpers in onCreateView, and
 * pagerAdapter in onViewCreated, and the page listener and button updates read all of them.
 */
package com.quavenor.welcome.combine

import alerts.RegistrationEventObserver
import analytics.TrackedEvent
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import authparams.AuthParams
import authstrategy.AuthStrategy
import authstrategy.LoginAuthStrategy
import authstrategy.RegistrationAuthStrategy
import callbacks.IdentifierChangedCallback
import callbacks.InstantAppFlagMapper
import clicks.CountryEditClickListener
import clicks.DebugConsoleClickListener
import clicks.SubmitClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.config.Config
import com.quavenor.core.CoreApp
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.ButtonTexts
import com.quavenor.core.ui.PressEffect
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.IQTextInputEditText
import com.quavenor.core.ui.widget.pager.WrapContentViewPager
import com.quavenor.core.util.ActivityViewModelBinder
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.core.util.Optional
import com.quavenor.leaderboard.ui.left_menu.filter_header.CountryEditableObserver
import com.quavenor.tournaments.impl.details.screen.root.layout.LazyProvider
import com.quavenor.welcome.PasswordRecoveryScreen
import com.quavenor.welcome.WelcomeViewModel
import com.quavenor.welcome.marketingphone.MarketingPhoneViewHelper
import com.quavenor.welcome.phone.IdentifierInputViewHelper
import com.quavenor.widget.phone.PhoneField
import combineui.CombineAuthListener
import combineui.EmailFocusListener
import combineui.FormTextWatcher
import combineui.HidePreviewOnFeatureChange
import combineui.HidePreviewOnInstantAppChange
import combineui.MergeOnFirstChange
import combineui.MergeOnLastChange
import combineui.MergeOnPairChange
import combineui.MergeOnSecondChange
import combineui.PasswordEditorActionListener
import combineui.PasswordFocusListener
import combineui.PreviewOnHideChange
import combineui.PreviewOnRestrictionChange
import combineui.TabsPreDrawListener
import app.lambda.FragmentUtils
import coreutils.Lazies
import app.lambda.LiveDataUtils
import app.lambda.ViewUtils
import countrypicker.CountrySelectionListener
import countryui.CountryInputUpdater
import phoneconfirmation.AppComponents
import domainsuggestion.DomainSuggestionController
import errorui.ErrorObserver
import eventmappers.RegistrationEventMapper
import features.FeatureChecks
import formstate.EnableStateObserver
import lazyfactory.LazyFactory
import mediators.MergeOnLeftChange
import mediators.MergeOnPreviousChange
import mediators.MergeOnRightChange
import mediators.MergeOnValueChange
import observers.AuthResultObserver
import observers.PagerEventObserver
import phonecallbacks.MarketingPhoneCallback
import previewui.PreviewVisibilityObserver
import progressui.ProgressObserver
import registrationrestriction.RestrictionConfig
import registrationrestriction.RestrictionViewController
import restrictionmapping.RestrictionMapper
import runnables.FormUpdateRunnable
import rxfallback.ErrorFallback
import rxfunctions.FunctionAdapter
import socialauth.ActivityResultDispatcher
import socialauth.RegistrationButtonText
import socialauth.SocialButtons
import socialcallbacks.SocialClickCallback
import suggestionbinding.DomainSuggestionBinding
import suggestioncallbacks.DomainSelectedCallback
import welcomebinding.FragmentWelcomeCombineBinding
import welcomebinding.SubmitButtonBinding
import welcomehost.WelcomeScreenHost

/**
 * Implements ActivityResultDispatcher so activity results can be routed into the social auth
 * flows, and CountrySelectionListener so a country picker can report its choice back here.
 */
class WelcomeCombineFragment : IQFragment(2131624431), ActivityResultDispatcher, CountrySelectionListener, WelcomeScreenHost {

    companion object{
        val TAG: String = WelcomeCombineFragment::class.java.name

        /**
         * onViewCreated reads the flag back with a default of true, so a missing key opens the
         * registration page (position 0).
         */
        fun newInstance(isRegistration: Boolean): WelcomeCombineFragment =
            WelcomeCombineFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_IS_REGISTRATION", isRegistration)
                }
            }
    }

    /**
     * Assigned in onViewCreated, after termsAccepted is restored, so the adapter starts with the
     * saved checkbox state.
     */
    lateinit var pagerAdapter: CombinePagerAdapter
    lateinit var viewModel: WelcomeCombineViewModel
    lateinit var binding: FragmentWelcomeCombineBinding

    lateinit var identifierInputViewHelper: IdentifierInputViewHelper
    lateinit var marketingPhoneViewHelper: MarketingPhoneViewHelper

    /**
     * Restored from STATE_TERMS_ACCEPTED in onViewCreated and written back in onSaveInstanceState.
     * isFormValid only checks it in registration mode.
     */
    var termsAccepted = false

    /**
     * Holds the duration event for the page currently shown. It stays null until onPageSelected
     * first runs, is replaced on each switch and is ended in onDestroyView.
     */
    var pendingEvent: TrackedEvent? = null

    /**
     * Read in onViewCreated to get the show-social-login feature whose params configure the social
     * buttons.
     */
    val socialFeatureLazy = lazy(LazyProvider(1))

    /**
     * Supplies textRes for the submit button in registration mode and is resolved on first access.
     */
    val featureLazy: Lazy<RegistrationButtonText> = Lazies.create(LazyFactory(1))

    /**
     * True means page 0 (registration), false means page 1 (login). onCreateView hands the value
     * it has at that moment to IdentifierInputViewHelper, before onViewCreated reads the argument;
     * onPageSelected later emits the mode to the helper whenever the two differ.
     */
    var registrationMode: Boolean = true

    val authListener = AuthListener()
    val pageChangeListener = PageChangeListener()

    /**
     * Makes the page position the source of the mode: position 0 is registration and any other
     * position is login.
     */
    inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Fails fast if the pager adapter has not been created yet
            pagerAdapter
            registrationMode = position == 0

            // These four calls must come after the assignment because each of them reads
            // registrationMode.
            animateInputLayout()
            updateMarketingPhoneVisibility()
            updateButtonState()
            updateButtonText()

            if (registrationMode) {
                CoreApp.analytics().trackEvent("registration_registration-section", AuthParams.params)
            } else {
                CoreApp.analytics().trackEvent("log-in_log-in-section", AuthParams.params)
            }

            // restart the screen show tracker
            pendingEvent?.end()
            // The new duration starts at 0.0 and runs until the next switch or until onDestroyView
            // ends it.
            pendingEvent = if (registrationMode) {
                CoreApp.analytics().trackDuration("registration_show", 0.0, AuthParams.params)
            } else {
                CoreApp.analytics().trackDuration("login_show", 0.0, AuthParams.params)
            }

            // Also feeds RestrictionViewController, which receives this stream through toLiveData
            // in onViewCreated.
            viewModel.isRegistration.emit(registrationMode)
            val identifierViewModel = identifierInputViewHelper.viewModel
            // Emits only on a mismatch, so selecting a page whose mode the helper already has
            // sends nothing.
            if (identifierViewModel.isRegistration() != registrationMode) {
                identifierViewModel.registrationMode.emit(Optional(registrationMode))
            }
        }
    }

    /**
     * Handed to CombinePagerAdapter so actions on the page content call back into this fragment.
     */
    inner class AuthListener: CombineAuthListener {
        override fun onForgotPasswordClick() {
            // Navigation goes through the shared WelcomeViewModel obtained from this fragment
            // rather than through WelcomeCombineViewModel.
            WelcomeViewModel.get(this@WelcomeCombineFragment).navigate(PasswordRecoveryScreen)

            CoreApp.analytics().trackEvent("login_forgot-pass", AuthParams.params)
        }

        override fun onTermsCheckedChange(checked: Boolean) {
            Config.getInstance()
            // Stored before updateButtonState so isFormValid sees the new value. The strategy for
            // the current mode is then notified.
            termsAccepted = checked

            updateButtonState()
            getAuthStrategy().onTermsChecked(checked)
        }

        override fun onTermsClick() {
            getAuthStrategy().onTermsClick()
        }
    }

    fun getSubmitButton(): TextView {
        return binding.submitButtonLayout.button
    }

    /**
     * Chosen at call time, so a callback that arrives after a page switch goes to the other
     * strategy.
     */
    fun getAuthStrategy(): AuthStrategy {
        return if (registrationMode) RegistrationAuthStrategy else LoginAuthStrategy
    }

    /**
     * Reads passwordEdit. isFormValid uses this as its non-empty text check in both modes.
     */
    fun getIdentifierText(): String {
        return binding.passwordEdit.text.toString()
    }

    /**
     * In login mode only the identifier helper and a non-empty passwordEdit count. Example: a
     * valid identifier, password "x", an empty country and unchecked terms gives true in login
     * mode but false in registration mode, where the marketing phone, country and terms checks
     * also apply.
     */
    fun isFormValid(): Boolean {
        return identifierInputViewHelper.isValid()
                && (!registrationMode || marketingPhoneViewHelper.isValid())
                && getIdentifierText().isNotEmpty()
                && (!registrationMode || binding.countryEdit.text.toString().isNotEmpty())
                && (!registrationMode || termsAccepted)
    }

    /**
     * When enabling, the country field follows the current value of isCountryEditable and falls
     * back to true when that value is null. Disabling always locks all three fields.
     */
    fun setFormEnabled(enabled: Boolean) {
        binding.emailEdit.isEnabled = enabled
        binding.passwordEdit.isEnabled = enabled
        if (enabled) binding.countryEdit.isEnabled = viewModel.registration.isCountryEditable().value as Boolean? ?: true
        else binding.countryEdit.isEnabled = false
    }

    /**
     * The progress bar is shown before updateButtonText runs because that method picks the loading
     * text only while the bar is visible.
     */
    fun startLoading() {
        getSubmitButton().isActivated = false
        ViewUtils.setVisible(progressBar, true)
        setFormEnabled(false)
        updateButtonText()
    }

    /**
     * A null country skips the store update but still hides the keyboard and passes a null id to
     * the strategy.
     */
    override fun onCountrySelected(country: Country?) {
        country?.let {
            viewModel.registration.countrySelection.store.selectedCountry.onNext(Optional(it))
        }
        KeyboardUtils.hide(activity)
        getAuthStrategy().onCountrySelected(country?.id)
    }

    override fun performClick() {
        // Fails fast if the pager adapter has not been created yet
        pagerAdapter
    }

    /**
     * Resolved through binding on every access, so it only works once onCreateView has assigned
     * binding.
     */
    val progressBar: ContentLoadingProgressBar
        get() = binding.submitButtonLayout.progress

    /**
     * Lets IQFragment inflate the layout, then looks up each required child in a fixed order. The
     * first missing child exits the bind block, and id still holds that child's id for the
     * exception below. Lookups whose result is not stored still have to succeed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // The inflated root has to be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as ConstraintLayout
        // id of the view being looked up, reported when it is missing
        var id = 2131428333
        run bind@{
            val countryEdit = ViewBindings.findChildViewById<IQTextInputEditText>(view, id) ?: return@bind
            id = 2131428334
            val countryEditInfo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131428339
            val countryInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind
            id = 2131428475
            val debugConsoleButton = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131428688
            val domainSuggestionView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The suggestion view has to be a RecyclerView; it serves as both the root and the
            // list of DomainSuggestionBinding.
            val domainSuggestionList = domainSuggestionView as RecyclerView
            val domainSuggestion = DomainSuggestionBinding(domainSuggestionList, domainSuggestionList)
            id = 2131428752
            val emailEdit = ViewBindings.findChildViewById<IQTextInputEditText>(view, id) ?: return@bind
            id = 2131428759
            val emailInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind
            id = 2131429128
            val fieldsContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = 2131429229
            val inputContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = 2131429752
            val marketingPhoneInput = ViewBindings.findChildViewById<PhoneField>(view, id) ?: return@bind
            id = 2131430167
            val pager = ViewBindings.findChildViewById<WrapContentViewPager>(view, id) ?: return@bind
            id = 2131430185
            val passwordEdit = ViewBindings.findChildViewById<IQTextInputEditText>(view, id) ?: return@bind
            id = 2131430188
            val passwordInput = ViewBindings.findChildViewById<TextInputLayout>(view, id) ?: return@bind
            id = 2131430273
            val phoneEmailToggle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131430274
            val phoneInput = ViewBindings.findChildViewById<PhoneField>(view, id) ?: return@bind
            id = 2131430653
            val registrationRestricted = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = 2131430716
            val riskWarning = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131430973
            val space = ViewBindings.findChildViewById<Space>(view, id) ?: return@bind
            id = 2131431145
            ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@bind
            id = 2131431151
            val tabs = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@bind
            id = 2131431717
            val submitButtonView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // Supplies the button and progress views that getSubmitButton and progressBar read.
            val submitButtonLayout = SubmitButtonBinding.bind(submitButtonView)
            id = 2131431718
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131431720
            val welcomeCombinePreview = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = 2131431722
            val welcomeCombineSocialContainer = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind

            binding = FragmentWelcomeCombineBinding(
                root, countryEdit, countryEditInfo, countryInput,
                debugConsoleButton, domainSuggestion, emailEdit, emailInput, fieldsContainer,
                inputContainer, marketingPhoneInput, pager, passwordEdit, passwordInput,
                phoneEmailToggle, phoneInput, registrationRestricted, riskWarning, space,
                tabs, submitButtonLayout, welcomeCombinePreview, welcomeCombineSocialContainer
            )
            PressEffect.apply(debugConsoleButton, 0.5f, 0.95f)
            PressEffect.apply(binding.welcomeCombinePreview, 0.5f, 0.95f)

            // Both helpers are built here, before onViewCreated, so isFormValid and
            // updateMarketingPhoneVisibility can already use them when the pager first reports a
            // page.
            identifierInputViewHelper = IdentifierInputViewHelper(
                this, 2131428275, binding.phoneInput, binding.emailInput, binding.phoneEmailToggle, registrationMode
            )
            // Registers change callbacks so each helper reports input changes back to this
            // fragment.
            identifierInputViewHelper.setOnChangedListener(IdentifierChangedCallback(this, 8))

            marketingPhoneViewHelper = MarketingPhoneViewHelper(this, 2131428275, binding.marketingPhoneInput)
            marketingPhoneViewHelper.setOnChangedListener(MarketingPhoneCallback(this, 11))

            return binding.root
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val hostActivity = FragmentUtils.requireActivity(this)
        addBinder(ActivityViewModelBinder(hostActivity, viewModel.registration))

        // Runs before pagerAdapter is created so the adapter receives the saved checkbox state. On
        // first creation termsAccepted stays false.
        savedInstanceState?.run {
            termsAccepted = getBoolean("STATE_TERMS_ACCEPTED")
        }

        // A null country name leaves the warning untouched. An empty name still sets the text but
        // hides the view. The style span covers only the title part, from 0 to title.length, and
        // not the appended text.
        viewModel.regulation.countryName.observe(viewLifecycleOwner) {
            if (it != null) {
                val title = getString(2132085536, it)
                val warning = SpannableStringBuilder(
                    title + getString(2132085535)
                )
                warning.setSpan(StyleSpan(1), 0, title.length, 17)
                binding.riskWarning.apply {
                    setText(warning)
                    visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        // The debug console button is shown and wired only when the view model enables it;
        // otherwise it stays hidden and has no click listener here.
        if (viewModel.isDebugConsoleEnabled) {
            ViewUtils.show(binding.debugConsoleButton)
            PressEffect.apply(binding.debugConsoleButton, 0.5f, null)
            binding.debugConsoleButton.setOnClickListener(DebugConsoleClickListener(this, 1))
        } else {
            ViewUtils.hide(binding.debugConsoleButton)
        }

        val context = FragmentUtils.requireContext(this)
        pagerAdapter = CombinePagerAdapter(
            context,
            authListener,
            termsAccepted,
            AppComponents.get(FragmentUtils.requireContext(this)).featuresProvider()
        )

        // tabs are shown only when the welcome registration feature is on
        val registrationNew = FeatureChecks.isEnabled(CoreApp.features(), "welcome-registration")
        binding.tabs.visibility = if (registrationNew) View.VISIBLE else View.GONE
        binding.space.visibility = if (registrationNew) View.VISIBLE else View.GONE

        // Read after the adapter exists and before currentItem is set, so the page listener and
        // the direct calls below see the right mode.
        registrationMode = FragmentUtils.requireArguments(this).getBoolean("ARG_IS_REGISTRATION", true)
        binding.pager.apply {
            adapter = pagerAdapter
            // With swiping off, page changes come only from the tabs or from setting currentItem.
            setSwipeEnabled(false)

            binding.tabs.setupWithViewPager(this)
            // Added before currentItem is set, so moving to page 1 here is reported to
            // pageChangeListener.
            addOnPageChangeListener(pageChangeListener)

            currentItem = if (registrationMode) 0 else 1
        }
        // The pre-draw listener gets both the tabs and this fragment, so it can act once the tabs
        // are about to be drawn.
        binding.tabs.viewTreeObserver.addOnPreDrawListener(TabsPreDrawListener(binding.tabs, this))

        // Sets an initial text; updateButtonText later overrides it for the current mode and
        // loading state.
        ButtonTexts.setText(getSubmitButton(), 2132085767, 2130903053)
        val submitButton = getSubmitButton()
        PressEffect.apply(submitButton, 0.5f, 0.95f)
        submitButton.setOnClickListener(SubmitClickListener(this, 1))

        Config.getInstance()
        viewModel.countryInfoSettings
        binding.countryEditInfo.setText(2132086521)

        binding.passwordEdit.setOnEditorActionListener(PasswordEditorActionListener(this))
        // A single watcher is shared by the email, password and country fields, so an edit in any
        // of them goes to the same handler.
        val formWatcher = FormTextWatcher(this)
        binding.emailEdit.addTextChangedListener(formWatcher)
        binding.passwordEdit.addTextChangedListener(formWatcher)
        binding.countryEdit.addTextChangedListener(formWatcher)

        // Posted so the first form update runs on a later main-thread pass instead of
        // synchronously inside onViewCreated.
        binding.emailEdit.post(FormUpdateRunnable(2, formWatcher, this))

        binding.emailEdit.setOnFocusChangeListener(EmailFocusListener(this))
        binding.passwordEdit.setOnFocusChangeListener(PasswordFocusListener(this))

        binding.countryEdit.setOnClickListener(CountryEditClickListener(this, 1))

        val socialContainer = binding.welcomeCombineSocialContainer
        val socialClickCallback = SocialClickCallback(this, 11)
        // If show-social-login is absent, the safe call passes null params to SocialButtons.setup.
        val socialFeature = socialFeatureLazy.value.features.getFeature("show-social-login")
        SocialButtons.setup(null, socialContainer, socialClickCallback, false, socialFeature?.params())

        // Applies the starting mode directly because onPageSelected is not guaranteed to run for
        // the initial page.
        animateInputLayout()
        updateMarketingPhoneVisibility()
        viewModel.isRegistration.emit(registrationMode)

        // Enabled states from all five auth flows are merged into one stream for a single
        // observer.
        LiveDataUtils.merge(
            viewModel.login.enabledState,
            viewModel.registration.enabledState,
            viewModel.facebookAuth.enabledState,
            viewModel.googleAuth.enabledState,
            viewModel.lineAuth.enabledState
        ).observe(viewLifecycleOwner, Observer(EnableStateObserver(this, 1)))

        // merge the error states of all the auth flows one source at a time
        val loginErrors = viewModel.login.errorState
        val registrationErrors = viewModel.registration.errorState
        // Each MediatorLiveData takes two sources and then becomes a source of the next one, in
        // the order login and registration, then facebook, google and line. Each addSource
        // observer is built with both sides of its pair, so either side can trigger a new combined
        // value.
        val accountErrors = MediatorLiveData<Any?>()
        accountErrors.addSource(loginErrors, Observer(MergeOnFirstChange(accountErrors, loginErrors, registrationErrors)))
        accountErrors.addSource(registrationErrors, Observer(MergeOnSecondChange(accountErrors, loginErrors, registrationErrors)))
        val facebookErrors = viewModel.facebookAuth.errorState
        val withFacebookErrors = MediatorLiveData<Any?>()
        withFacebookErrors.addSource(accountErrors, Observer(MergeOnPairChange(withFacebookErrors, accountErrors, facebookErrors)))
        withFacebookErrors.addSource(facebookErrors, Observer(MergeOnValueChange(withFacebookErrors, accountErrors, facebookErrors, 1)))
        val googleErrors = viewModel.googleAuth.errorState
        val withGoogleErrors = MediatorLiveData<Any?>()
        withGoogleErrors.addSource(withFacebookErrors, Observer(MergeOnLeftChange(withGoogleErrors, withFacebookErrors, googleErrors, 1)))
        withGoogleErrors.addSource(googleErrors, Observer(MergeOnRightChange(withGoogleErrors, withFacebookErrors, googleErrors, 1)))
        val lineErrors = viewModel.lineAuth.errorState
        val allErrors = MediatorLiveData<Any?>()
        allErrors.addSource(withGoogleErrors, Observer(MergeOnPreviousChange(allErrors, withGoogleErrors, lineErrors, 1)))
        allErrors.addSource(lineErrors, Observer(MergeOnLastChange(allErrors, withGoogleErrors, lineErrors)))
        // Only the end of the chain is observed, and only for the view lifecycle, so the
        // intermediate mediators are active only while this observer is.
        allErrors.observe(viewLifecycleOwner, Observer(ErrorObserver(this, 2)))

        // Progress states from the same five flows are merged the same way as the enabled states.
        LiveDataUtils.merge(
            viewModel.login.progressState,
            viewModel.registration.progressState,
            viewModel.facebookAuth.progressState,
            viewModel.googleAuth.progressState,
            viewModel.lineAuth.progressState
        ).observe(viewLifecycleOwner, Observer(ProgressObserver(this, 1)))

        // Drives the country field's editability; setFormEnabled also reads this LiveData's
        // current value.
        viewModel.registration.isCountryEditable().observe(viewLifecycleOwner, Observer(CountryEditableObserver(this, 4)))

        viewModel.registration.events().observe(viewLifecycleOwner, Observer(RegistrationEventObserver(this, 2)))

        viewModel.countryText.observe(viewLifecycleOwner, Observer(CountryInputUpdater(binding.countryInput, 2)))

        val welcomeViewModel = WelcomeViewModel.get(this)
        val topOffset = FragmentUtils.dimenPixelSize(this, 2131165986)
        // Binds the restriction container to the registration restriction state and to the
        // isRegistration emissions converted to LiveData.
        RestrictionViewController(RestrictionConfig("normal-reg", 1, topOffset, welcomeViewModel)).bind(
            this,
            binding.registrationRestricted,
            viewModel.registration.restrictionState(),
            toLiveData(viewModel.isRegistration)
        )

        viewModel.navigationEvents.observe(viewLifecycleOwner, Observer(AuthResultObserver(this, 2)))

        // the preview depends on the feature flag, the instant app launch and the registration restriction
        val hidePreview = LiveDataUtils.toMutableLiveData(viewModel.features.provider.observeFeature("hide-preview-on-welcome"))
        val instantAppData = viewModel.instantAppData
        val launchFlag = instantAppData.appData
            .map(FunctionAdapter(InstantAppFlagMapper(3), 3))
            .observeOn(RxSchedulers.ui)
        val errorFallback = ErrorFallback(1)
        val launchedFromInstantApp = LiveDataReactiveStreams.fromPublisher(launchFlag.onErrorReturn { errorFallback(it) })
        // Combines the hide-preview feature flag with the instant-app launch flag; both observers
        // receive both sources.
        val previewHidden = MediatorLiveData<Any?>()
        previewHidden.addSource(hidePreview, Observer(HidePreviewOnFeatureChange(launchedFromInstantApp, previewHidden, hidePreview)))
        previewHidden.addSource(launchedFromInstantApp, Observer(HidePreviewOnInstantAppChange(launchedFromInstantApp, previewHidden, hidePreview)))
        val restriction = viewModel.registration.restrictionState()
        // Has only one source, so it simply maps the restriction state into a value for the
        // preview merge.
        val restricted = MediatorLiveData<Any?>()
        restricted.addSource(restriction, Observer(RestrictionMapper(restricted, 3)))
        val previewState = MediatorLiveData<Any?>()
        // The final preview state recomputes from either the hidden flag or the restriction and
        // drives PreviewVisibilityObserver.
        previewState.addSource(previewHidden, Observer(PreviewOnHideChange(previewState, previewHidden, restricted)))
        previewState.addSource(restricted, Observer(PreviewOnRestrictionChange(previewState, previewHidden, restricted)))
        previewState.observe(viewLifecycleOwner, Observer(PreviewVisibilityObserver(this, 3)))

        // The same registration events that are observed above are also mapped here, together with
        // viewModel, into events for the pager adapter.
        val registrationEvents = viewModel.registration.events()
        val pagerEvents = MediatorLiveData<Any?>()
        pagerEvents.addSource(registrationEvents, Observer(RegistrationEventMapper(1, pagerEvents, viewModel)))
        pagerEvents.observe(viewLifecycleOwner, Observer(PagerEventObserver(pagerAdapter, 3)))

        // Constructed for its effect on the email field and suggestion list; no reference to it is
        // kept.
        DomainSuggestionController(
            this,
            binding.emailEdit,
            binding.domainSuggestion.domainSuggestionRV,
            DomainSelectedCallback(this, 1)
        )
    }

    /**
     * Every result goes to all three social flows with the same arguments.
     */
    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.facebookAuth.onActivityResult(requestCode, resultCode, data)
        viewModel.googleAuth.onActivityResult(requestCode, resultCode, data)
        viewModel.lineAuth.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Results delivered to the fragment itself also reach the social flows through
     * dispatchActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        dispatchActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate so it exists before onCreateView and onViewCreated use it.
        viewModel = WelcomeCombineViewModel.get(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the social flows from this fragment and closes the running duration event when
        // the view goes away.
        viewModel.facebookAuth.detach(this)
        viewModel.googleAuth.detach(this)
        viewModel.lineAuth.detach(this)
        pendingEvent?.end()
    }

    override fun onResume() {
        super.onResume()
        // The password hint is set again on every resume.
        binding.passwordInput.setHint(2132086637)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // Saved so onViewCreated can restore the checkbox state and hand it to a new pager
            // adapter.
            putBoolean("STATE_TERMS_ACCEPTED", termsAccepted)
        }

        super.onSaveInstanceState(outState)
    }

    fun updateButtonText() {
        // Loading takes priority: while the progress bar is visible the loading text is used in
        // either mode. Otherwise registration takes textRes from featureLazy and login uses a
        // fixed resource.
        val textRes = if (progressBar.visibility == View.VISIBLE) 2132082706
        else if (registrationMode) featureLazy.value.textRes else 2132084542
        if (registrationMode) {
            // resolves the registration button text settings
            featureLazy.value
        }
        val button = getSubmitButton()
        // The text color is set on every call, together with the text.
        ViewUtils.setTextColor(2131099983, button)
        button.setText(textRes)
    }

    fun updateButtonState() {
        // Uses isActivated rather than isEnabled, so the button stays clickable and
        // SubmitClickListener still receives clicks on an invalid form.
        getSubmitButton().isActivated = isFormValid()
    }

    fun animateInputLayout() {
        // Ends any running transition first, so a quick second page switch does not stack on an
        // unfinished animation.
        TransitionManager.endTransitions(binding.inputContainer)
        val transition: TransitionSet = AutoTransition().apply {
            // ORDERING_TOGETHER plays the fade and move parts at the same time instead of
            // AutoTransition's default sequential order.
            ordering = TransitionSet.ORDERING_TOGETHER
        }
        // Must come before the visibility changes below, so beginDelayedTransition animates them.
        TransitionManager.beginDelayedTransition(binding.inputContainer, transition)

        ViewUtils.setVisible(binding.countryInput, registrationMode)
        ViewUtils.setVisible(binding.countryEditInfo, registrationMode)
    }

    fun updateMarketingPhoneVisibility() {
        // The marketing phone shows only when its phone config is enabled and the screen is in
        // registration mode; login mode always hides it.
        val helper = marketingPhoneViewHelper
        helper.container.visibility =
            if (helper.viewModel.phoneConfig.isEnabled() && registrationMode) View.VISIBLE else View.GONE
    }
}
