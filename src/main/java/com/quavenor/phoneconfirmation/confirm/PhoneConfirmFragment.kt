package com.quavenor.phoneconfirmation.confirm

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.chat.passcode.StateMapper
import app.lambda.attachSmsRetriever
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.phoneconfirmation.BillingPhoneVerification
import com.quavenor.phoneconfirmation.KycPhoneAnalytics
import com.quavenor.phoneconfirmation.PhoneConfirmationMode
import com.quavenor.phoneconfirmation.PhoneSelectionViewModel
import com.quavenor.phoneconfirmation.navigator.PhoneNavigatorFragment
import phoneconfirmation.ActionClickListener
import phoneconfirmation.ExpirationInProgress
import phoneconfirmation.PhoneConfirmComponentImpl
import phoneconfirmation.PhoneConfirmationViewModel
import phoneconfirmation.RequestNewCode

/**
 * The phone confirmation screen: the user types the code sent to [phone] into the code field
 * (R.id.otpView); the code goes to [viewModel], and a code the server accepted ends the phone flow
 * with the phone as its result. The "send again" control (R.id.resendView) asks for a new code
 * and then shows the time left until another may be asked for (the view model's expiration state).
 * [viewModelFactory] is set by the screen's component ([PhoneConfirmComponent.create]) when the
 * screen is created, unless a caller set it before.
 */
class PhoneConfirmFragment : IQFragment(), app.sms.SmsCodeContract {

    companion object {
        private const val ARG_SHOW_TOOLBAR = "ARG_SHOW_TOOLBAR"
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_MODE = "ARG_MODE"
        private const val ARG_PHONE_ANALYTICS = "ARG_PHONE_ANALYTICS"

        private val TAG = PhoneConfirmFragment::class.java.name

        /** The request of the user's consent to read the SMS caught ([onSmsRetrieved]). */
        private const val SMS_CONSENT_REQUEST = 2

        /** This companion, for the Java callers that read it as a static field. */
        @JvmField
        val companion: Companion = this

        fun navEntry(
            showToolbar: Boolean,
            phone: String?,
            mode: PhoneConfirmationMode,
            analytics: KycPhoneAnalytics?
        ): NavigatorEntry = NavigatorEntry.from(PhoneConfirmFragment::class.java, Bundle().apply {
            putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            putString(ARG_PHONE, phone)
            putSerializable(ARG_MODE, mode)
            putParcelable(ARG_PHONE_ANALYTICS, analytics)
        }, TAG)
    }

    /** Read through the first-commit argument reader ([app.dispatch4.DeferredAction] kind 2). */
    val mode: PhoneConfirmationMode by lazy { app.dispatch4.DeferredAction(this, 2).invoke() as PhoneConfirmationMode }

    val phone: String by lazy { requireArguments().getString(ARG_PHONE).orEmpty() }

    /** Read through the first-commit argument reader ([app.phone.features.PhoneAnalyticsSupplier] kind 1). */
    private val analytics: KycPhoneAnalytics? by lazy {
        app.phone.features.PhoneAnalyticsSupplier(this, 1).invoke() as KycPhoneAnalytics?
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: PhoneConfirmationViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PhoneConfirmationViewModel::class.java]
    }

    /** Whether the code analytics event was sent already: it is sent once per screen. */
    var codeEventSent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::viewModelFactory.isInitialized) {
            (PhoneConfirmComponent.create(this) as PhoneConfirmComponentImpl).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(EditText(context).apply { id = R.id.otpView; inputType = InputType.TYPE_CLASS_NUMBER })
            addView(TextView(context).apply { id = R.id.resendView; setText(R.string.phone_code_send_again) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val editor = view.findViewById<EditText>(R.id.otpView)
        handleNavigation(viewModel.getNavigationEvents())
        // The billing input hands the phone on without a code (its verifyPhone sends none): the
        // screen asks for it through the billing verifier when it opens.
        if (savedInstanceState == null && mode is BillingPhoneVerification) viewModel.requestCode()
        // Each change goes to the first-commit code listener (StateMapper 11): the code is
        // submitted, and the two-step mode's code event is tracked once.
        val codeListener = StateMapper(this, 11)
        editor.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable) {
                codeListener.invoke(s.toString())
            }
        })
        // A checked code is answered through the activity's phone selection model (the verifiers
        // tell it of a pass or of the server's refusal); the view model's code event comes for a
        // refused code too, so it does not end the flow.
        val selection = PhoneSelectionViewModel.get(requireActivity())
        selection.clickEvents.observe(viewLifecycleOwner) { passed ->
            if (passed == true) {
                // The event is taken, so that a screen opened later does not read it again.
                selection.clickEvents.value = null
                PhoneNavigatorFragment.setResult(this, phone, true)
                PhoneNavigatorFragment.close(this)
            }
        }
        selection.errorEvents.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // The event is taken, so that a screen opened later does not read it again.
                selection.errorEvents.value = null
                viewModel.otpStatus.value = OtpStatus.BAD
            }
        }
        analytics?.onConfirmViewAttached(this, editor)
        // The SMS with the code is caught while the screen shows (first-commit attachSmsRetriever).
        attachSmsRetriever(this)
        // The first-commit "send again" listener (kind 0 runs handleClick); while the code's time
        // runs the control shows it and is off, as the two-step code screen's resend is
        // (ActionLambda 7: enabled once the time is over).
        val resend = view.findViewById<TextView>(R.id.resendView)
        resend.setOnClickListener(ActionClickListener(this, 0))
        viewModel.expirationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ExpirationInProgress -> {
                    resend.text = state.time
                    resend.isEnabled = false
                }
                RequestNewCode -> {
                    resend.setText(R.string.phone_code_send_again)
                    resend.isEnabled = true
                }
            }
        }
    }

    /** An SMS was caught: the user is asked to let the app read it; [onActivityResult] types its code. */
    override fun onSmsRetrieved(intent: android.content.Intent) {
        val consent = intent.getParcelableExtra<android.content.Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        startActivityForResult(consent, SMS_CONSENT_REQUEST)
    }

    /** With the user's consent, the SMS's five-digit code goes into the code field, as if typed. */
    @Deprecated("the consent's answer comes as an activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (requestCode != SMS_CONSENT_REQUEST || resultCode != android.app.Activity.RESULT_OK || message == null) return
        Regex("\\b\\d{5}\\b").find(message)?.let { view?.findViewById<EditText>(R.id.otpView)?.setText(it.value) }
    }

    /** The "send again" tap: asks for a new code. */
    fun handleClick() {
        viewModel.requestCode()
    }
}
