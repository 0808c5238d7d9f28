/*
 * Drives the email confirmation screen: it builds the view model through the confirmation
 * component, binds the code entry, resend link and description texts to the view model's live
 * data, and raises the keyboard when the screen starts. Arguments arrive through navEntry, which
 * stores the email and the standalone flag in a bundle that onViewCreated reads back. The view
 * model pushes state through otpStatus, clearCodeEvent, emailText, canResend and toastMessage. The
 * fragment renders that state and passes code input and resend taps back to the view model.
 */
package com.quavenor.emailconfirmation.confirm

import accountfuncs.EmailMatchFunction
import app.functions9.UiActionDispatcher
import adapters.ErrorLogger
import app.functions3.FunctionAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.quavenor.core.ToastUtils
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.core.ui.widget.TitleBar
import com.quavenor.core.util.AnimationUtils
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.emailconfirmation.EmailSelectionViewModel
import com.quavenor.widget.otp.OTPCodeView
import emailconfirm.AccountConsumer
import emailconfirm.AccountErrorConsumer
import app.emailconfirm.di.AnalyticsAssistedFactory
import app.emailconfirm.di.BackOrNextClickListener
import app.emailconfirm.di.EmailConfirmAssistedFactory
import app.emailconfirm.di.EmailConfirmComponent2
import app.emailconfirm.di.EmailConfirmComponentImpl
import app.emailconfirm.di.EmailConfirmViewModelFactory2
import emailconfirm.NamedViewModel
import ext.activityOwner
import ext.argumentsOf
import ext.colorOf
import ext.hide
import ext.moveCursorToEnd
import ext.show
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe
import app.lambdas.CaseDispatchHandler
import transitions.TransitionProvider

/**
 * Inflates fragment_email_forced, and all wiring happens in onViewCreated once that layout exists.
 */
class EmailConfirmFragment : IQFragment(R.layout.fragment_email_forced) {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // looks up a direct child view and fails with its resource name when it is absent
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val descriptionContainer = requireChild<TextView>(R.id.titleView)
        val titleBar = requireChild<TitleBar>(R.id.titlebar)
        val resendCodeContainer = requireChild<TextView>(R.id.resendView)
        val errorContainer = requireChild<TextView>(R.id.errorView)
        val otpContainer = requireChild<OTPCodeView>(R.id.otpView)
        val emailContainer = requireChild<TextView>(R.id.emailView)
        // The cast relies on create returning the implementation, because its two provider fields
        // are read on the next line.
        val component = EmailConfirmComponent.create(this) as EmailConfirmComponentImpl
        // The inputs are the two assisted factories from the component, the standalone flag and
        // the email from the arguments (the email defaults to empty), the activity-scoped
        // selection view model, and the loot amount integer. ViewModelProvider returns an instance
        // already held in this fragment's store, so these inputs only take effect on first
        // creation.
        val model = ViewModelProvider(
            viewModelStore,
                EmailConfirmViewModelFactory2(EmailConfirmComponent2((component.confirmViewModelProvider.get() as EmailConfirmAssistedFactory), (component.selectionViewModelProvider.get() as AnalyticsAssistedFactory)), argumentsOf().getBoolean(ARG_STANDALONE), (EmailSelectionViewModel.Companion.get(this.activityOwner())), argumentsOf().getString(ARG_EMAIL, ""), NamedViewModel(resources.getInteger(R.integer.email_confirmation_loot_amount)))).get(EmailConfirmViewModel::class.java)
        // This runs in onViewCreated, so the screen-opened event is sent again each time the view
        // is recreated.
        sendAnalytics(model.analytics.screenOpenedEvent())
        // the mapped account stream is turned into a Maybe before it is observed on the main thread
        model.addDisposable(FlowableElementAtMaybe(model.authManager.account.map(FunctionAdapter(EmailMatchFunction(argumentsOf().getString(ARG_EMAIL)!!, 2), 3)), 0).observeOn(RxSchedulers.mainScheduler).subscribe(
                AccountConsumer(UiActionDispatcher(model, 2), 0),
                AccountErrorConsumer(ErrorLogger(2), 0),
                Functions.EMPTY_ACTION
        ))

        // Null statuses are skipped by the let.
        model.otpStatus.observe(viewLifecycleOwner, Observer { otpStatus ->
            otpStatus?.let {
                    // The error text is hidden first on every update, so it stays visible only
                    // while the status is ERROR; ERROR also marks the code view and shakes it.
                    errorContainer.hide()
                    when (it) {
                        OTPStatus.ERROR -> {
                            errorContainer.show()
                            otpContainer.showError()
                            AnimationUtils.shakeWithDefaultAmplitude(otpContainer)
                        }

                        OTPStatus.SUCCESS -> {
                            otpContainer.showSuccess()
                        }

                        OTPStatus.DEFAULT -> {
                            otpContainer.refreshDigits()
                        }
                    }
            }
        })

        // The entered digits are emptied whenever the view model emits a clear event.
        model.clearCodeEvent.observe(viewLifecycleOwner, Observer {
            otpContainer.clear()
        })
        // Each code-entry callback from the OTP view is forwarded to the view model through this
        // handler.
        otpContainer.setOtpListener(CaseDispatchHandler(model, 2))
        // This is the starting description built from the loot amount; it is replaced when
        // emailText emits.
        descriptionContainer.text = getString(R.string._s_code, resources.getInteger(R.integer.email_confirmation_loot_amount))
        val standalone = model.standalone
        // The title bar and its icon action exist only in standalone mode; otherwise the bar is
        // GONE and takes no space.
        titleBar.visibility = if (standalone) View.VISIBLE else View.GONE
        if (standalone) {
            titleBar.setOnIconClickListener(BackOrNextClickListener(this, 0))
        }
        val email = model.email
        // The color span covers the last email.length characters, which assumes the formatted
        // string ends with the email. For example, a 5-character email in a 30-character result
        // colors characters 25 to 30.
        SpannableString(getString(R.string.email_confirmation_sent_to_your_s_s, email)).apply {
            setSpan(
                ForegroundColorSpan(colorOf(R.color.gray_15)),
                length - email.length,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            emailContainer.text = this
        }

        // The same end-of-string coloring is applied to each new non-null text, and the result
        // replaces the description.
        model.emailText.observe(viewLifecycleOwner, Observer { email ->
            email?.let { str ->
                SpannableString(getString(R.string._s_has_been_sent_to_to_your_email, str)).apply {
                    setSpan(
                        ForegroundColorSpan(colorOf(R.color.gray_15)),
                        length - str.length,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    descriptionContainer.text = this
                }
            }
        })
        // The ClickableSpan added below only receives taps when this movement method is set.
        resendCodeContainer.movementMethod = LinkMovementMethod.getInstance()
        val requestMore = getString(R.string.email_confirmation_did_not_receive_the_code)
        // The spannable is built once and reused, so each canResend update re-attaches a span on
        // the same object before setting it as the text again.
        val resendSpan = SpannableString((getString(R.string.email_confirmation_did_not, requestMore)))
        val spanColor = colorOf(R.color.dodger2)
        // For any non-null value, a ResendCodeSpan is attached from the start of requestMore to
        // the end of the text. The trailing apply runs on every update and makes the highlight
        // transparent, so a tap leaves no colored box.
        model.canResend.observe(viewLifecycleOwner, Observer { canResend ->
            canResend?.let {
                    resendSpan.setSpan(
                        ResendCodeSpan(spanColor, model),
                        resendSpan.indexOf(requestMore),
                        resendSpan.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    resendCodeContainer.text = resendSpan
            }.apply { resendCodeContainer.setHighlightColor(Color.TRANSPARENT) }
        })

        // Each non-null message from the view model is shown as a toast.
        model.toastMessage.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                    ToastUtils.showToast(1, it)
            }
        })

        // This runs on every start, so returning to the screen puts focus back on the code input,
        // moves the cursor to its end and shows the keyboard.
        addStartObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                val otpInput = otpContainer.input
                otpInput.requestFocus()
                moveCursorToEnd(otpInput)
                KeyboardUtils.showKeyboard(otpInput)
            }
        })
    }

    /**
     * Screen enter and exit use the alpha-slide transition.
     */
    override fun transitionProvider(): TransitionProvider = FragmentTransitionProvider.getAlphaSlideProvider(this)

    companion object {
        private const val ARG_STANDALONE = "ARG_STANDALONE"
        private const val ARG_EMAIL = "ARG_EMAIL"

        // The fully qualified class name serves as the navigator tag for this screen's entries.
        private val TAG: String = EmailConfirmFragment::class.java.name

        /** The companion itself, as a static field for the Java callers that read it. */
        @JvmField
        val companion: Companion = this

        // Puts the email and the flag under the keys that onViewCreated reads. The account-match
        // setup reads the email with !!, so it depends on this put.
        fun navEntry(
            email: String,
            standalone: Boolean
        ): NavigatorEntry = NavigatorEntry.from(
                EmailConfirmFragment::class.java,
                Bundle().apply {
                    putBoolean(ARG_STANDALONE, standalone)
                    putString(ARG_EMAIL, email)
                },
                TAG
        )
    }
}
