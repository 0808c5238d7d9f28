package com.quavenor.welcome.recover

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.StateUpdateFunction
import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.SimpleTextWatcher
import com.quavenor.welcome.WelcomeStateViewModel

/**
 * The screen on which the user asks to recover a forgotten password: the account's e-mail and the
 * button that sends it ([PasswordRecoveryViewModel.recover]). An action that comes while the
 * screen cannot run it yet waits in [pendingAction] until [handlePendingAction].
 */
class ForgotPasswordFragment : IQFragment() {

    /** The action put aside to run later; null when none waits. */
    var pendingAction: Runnable? = null

    /** The e-mail field, once the screen's view is made. */
    var emailInput: android.widget.TextView? = null

    /** Whether the recover button may be pressed: the e-mail typed is not blank. */
    val buttonEnabled = androidx.lifecycle.MutableLiveData(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val email = EditText(inflater.context).apply {
            setHint(R.string.email_3ac)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        emailInput = email
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(email)
            addView(Button(inflater.context).apply { setText(R.string.recover_password) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(this)[PasswordRecoveryViewModel::class.java]
        val email = checkNotNull(emailInput)
        val button = (view as ViewGroup).getChildAt(1)
        email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                StateUpdateFunction(this@ForgotPasswordFragment, 2).invoke(s)
            }
        })
        buttonEnabled.observe(viewLifecycleOwner) { button.isEnabled = it }
        model.errorMessage.observe(viewLifecycleOwner) { if (it != null) CoreApp.showMessage(this, it) }
        button.setOnClickListener { model.recover(email.text.toString(), WelcomeStateViewModel.get(requireActivity())) }
    }

    /** Works out [buttonEnabled] again from the e-mail typed. */
    fun updateButtonState() {
        buttonEnabled.value = !emailInput?.text.isNullOrBlank()
    }

    /** Runs the action put aside, once: it is cleared before it runs. */
    fun handlePendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        action.run()
    }
}
