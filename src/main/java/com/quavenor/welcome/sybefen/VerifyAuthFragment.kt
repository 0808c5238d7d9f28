package com.quavenor.welcome.sybefen

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.functions.CaptureMapper
import app.lambda.attachSmsRetriever
import app.sybefen.verify.ErrorMessages
import app.sybefen.verify.SwitchFunction0
import app.sybefen.verify.VerifyAuthEditorActionListener
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.quavenor.R
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.welcome.WelcomeStateViewModel
import confirmdialog.DialogArgs
import confirmdialog.TextButton

/**
 * The second-factor screen: the user types the code that was sent for the check in
 * [ARG_VERIFY_INFO]; Done on the keyboard sends it ([submit]). When the user has several methods on,
 * [Binding.anotherMethod] opens the choice of another ([ChooseFactorBottomSheet]).
 */
class VerifyAuthFragment : IQFragment(), app.sms.SmsCodeContract {

    /** The screen's views: the code field, [code] ([editText] is the same field), and [anotherMethod]. */
    class Binding(val root: View, val code: EditText, val anotherMethod: TextView) {
        val editText: EditText
            get() = code
    }

    lateinit var binding: Binding
        private set

    val viewModel: VerifyAuthViewModel by lazy { ViewModelProvider(this)[VerifyAuthViewModel::class.java] }

    /** The check under way, read from the arguments as the first commit does ([SwitchFunction0] 0). */
    private val verifyInfo: VerifyInfo by lazy { SwitchFunction0(this, 0).invoke() as VerifyInfo }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val code = EditText(inflater.context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        val anotherMethod = TextView(inflater.context).apply { setText(R.string.verify_auth_another_method); visibility = View.GONE }
        anotherMethod.setOnClickListener { chooseAnotherMethod() }
        val root = LinearLayout(inflater.context).apply { id = R.id.container; orientation = LinearLayout.VERTICAL; addView(code); addView(anotherMethod) }
        binding = Binding(root, code, anotherMethod)
        viewModel.authViewModel = WelcomeStateViewModel.get(requireActivity())
        if (viewModel.availableMethods.value == null) viewModel.start(verifyInfo)
        viewModel.availableMethods.observe(viewLifecycleOwner) { anotherMethod.visibility = if (it.size > 1) View.VISIBLE else View.GONE }
        viewModel.errorMessage.observe(viewLifecycleOwner) { code.error = it }
        viewModel.tooManyAttempts.observe(viewLifecycleOwner) { it?.let(::showTooManyAttempts) }
        code.addTextChangedListener(CodeTextWatcher())
        code.setOnEditorActionListener(VerifyAuthEditorActionListener(this))
        // The SMS with the code is caught while the screen shows (first-commit attachSmsRetriever).
        attachSmsRetriever(this)
        return root
    }

    /** Sends the code typed for checking; an empty field sends nothing. */
    fun submit() {
        val code = binding.code.text?.toString().orEmpty()
        if (code.isNotEmpty()) {
            viewModel.verify(viewModel.repository.currentVerifyInfo().blockingGet().copy(code = code))
        }
    }

    /** Opens the choice among the methods offered ([VerifyAuthViewModel.availableMethods]) over this screen. */
    fun chooseAnotherMethod() {
        val methods = viewModel.availableMethods.value.orEmpty().map { it.name }.toTypedArray()
        val sheet = ChooseFactorBottomSheet().apply { arguments = Bundle().apply { putStringArray("methods", methods) } }
        childFragmentManager.beginTransaction().add(R.id.container, sheet, ChooseFactorBottomSheet::class.java.name).commit()
    }

    /** Tells that the server refused the check for too many attempts, in [messages]' title, message and action. */
    private fun showTooManyAttempts(messages: ErrorMessages) {
        viewModel.tooManyAttempts.value = null
        val dialog = SimpleDialog.newInstance(DialogArgs(messages.titleText.resolve(resources), messages.messageText.resolve(resources),
            null, TextButton(messages.actionText.resolve(resources)), SimpleDialog.THEME_DARK))
        childFragmentManager.beginTransaction().add(R.id.container, dialog, SimpleDialog.TAG).commit()
    }

    /** An SMS was caught: the user is asked to let the app read it; [onActivityResult] fills its code in. */
    override fun onSmsRetrieved(intent: android.content.Intent) {
        val consent = intent.getParcelableExtra<android.content.Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
        startActivityForResult(consent, SMS_CONSENT_REQUEST)
    }

    /** With the user's consent, the SMS's code fills the field and is sent after it ([CaptureMapper] 2). */
    @Deprecated("the consent's answer comes as an activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (requestCode != SMS_CONSENT_REQUEST || resultCode != android.app.Activity.RESULT_OK || message == null) return
        Regex("\\b\\d{4,8}\\b").find(message)?.let { CaptureMapper(this, 2).invoke(it.value) }
    }

    /** Runs once a code filled in for the user is in the field: the code is sent ([submit]). */
    fun onDelayElapsed() = submit()

    /** Takes the error of the last check off the screen as soon as the code is changed. */
    inner class CodeTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (viewModel.errorMessage.value != null) viewModel.showError(null)
        }
    }

    companion object {
        const val ARG_VERIFY_INFO = "ARG_VERIFY_INFO"

        /** The request of the user's consent to read the SMS caught ([onSmsRetrieved]). */
        private const val SMS_CONSENT_REQUEST = 2
    }
}
