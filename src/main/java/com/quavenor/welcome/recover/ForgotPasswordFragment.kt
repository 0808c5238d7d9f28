package com.quavenor.welcome.recover

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The screen on which the user asks to recover a forgotten password. An action that comes while
 * the screen cannot run it yet waits in [pendingAction] until [handlePendingAction].
 */
class ForgotPasswordFragment : IQFragment() {

    /** The action put aside to run later; null when none waits. */
    var pendingAction: Runnable? = null

    /** The e-mail field, once the screen's view is made. */
    var emailInput: android.widget.TextView? = null

    /** Whether the recover button may be pressed: the e-mail typed is not blank. */
    val buttonEnabled = androidx.lifecycle.MutableLiveData(false)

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
