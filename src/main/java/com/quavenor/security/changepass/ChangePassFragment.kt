/*
 * Lets the user change their password. Three masked fields and a save button are built in code.
 * Save checks locally that the new and repeated passwords match before asking the view model to
 * send the change. The model's state then sets each field's error and closes the screen on
 * success. Its viewState writes a failure's error onto the current password field.
 */
package com.quavenor.security.changepass

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.security.focus.CurrentPasswordFocusListener
import app.security.focus.NewPasswordFocusListener
import app.security.focus.RepeatPasswordFocusListener
import com.quavenor.R
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/**
 * The password change screen of security; the security router opens it by [navEntry]: the current,
 * new and repeated password, each showing its error of the model's state, and a save button.
 */
class ChangePassFragment : IQFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = ViewModelProvider(this).get(ChangePassViewModel::class.java)
        val context = requireContext()
        // Each field gets a tag, a masked text input type and its own focus listener.
        fun field(tag: String, listener: View.OnFocusChangeListener) = EditText(context).also {
            it.tag = tag
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            it.onFocusChangeListener = listener
        }
        val current = field("current_password", CurrentPasswordFocusListener())
        val new = field("new_password", NewPasswordFocusListener())
        val repeat = field("repeat_password", RepeatPasswordFocusListener())
        val save = Button(context).apply {
            tag = "save"
            setText(R.string.security_change_password)
            setOnClickListener {
                // A mismatch never reaches the model: the error goes on the repeat field, which
                // takes focus.
                if (repeat.text.toString() != new.text.toString()) {
                    repeat.error = "Passwords do not match"
                    repeat.requestFocus()
                    return@setOnClickListener
                }
                model.changePassword(current.text.toString(), new.text.toString())
            }
        }
        // The current field shows the old password's error, or the general error when there is
        // none. Every state update replaces all three errors, so an outdated one is cleared.
        model.state.observe(viewLifecycleOwner) { state ->
            current.error = state.oldPasswordError ?: state.error
            new.error = state.newPasswordError
            repeat.error = state.repeatPasswordError
            if (state.isSuccess) close()
        }
        // This writes the same field as the state observer, so whichever of the two posts last
        // decides its error.
        model.viewState.observe(viewLifecycleOwner) { state -> current.error = state.error }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(current)
            addView(new)
            addView(repeat)
            addView(save)
        }
    }

    companion object {
        @JvmStatic
        val navEntry: NavigatorEntry
            get() = NavigatorEntry.from(ChangePassFragment::class.java)
    }
}
