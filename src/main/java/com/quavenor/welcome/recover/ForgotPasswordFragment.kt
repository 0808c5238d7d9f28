package com.quavenor.welcome.recover

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The screen on which the user asks to recover a forgotten password. An action that comes while
 * the screen cannot run it yet waits in [pendingAction] until [handlePendingAction].
 */
class ForgotPasswordFragment : IQFragment() {

    /** The action put aside to run later; null when none waits. */
    var pendingAction: Runnable? = null

    /** Runs the action put aside, once: it is cleared before it runs. */
    fun handlePendingAction() {
        val action = pendingAction ?: return
        pendingAction = null
        action.run()
    }
}
