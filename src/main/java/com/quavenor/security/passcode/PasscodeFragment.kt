package com.quavenor.security.passcode

import com.quavenor.core.ui.fragment.IQFragment

/** The passcode screen; its back stack entry is tagged [TAG]. */
class PasscodeFragment : IQFragment() {
    /** The action this screen was asked to run later (set by whoever posts it); run once. */
    var delayedAction: Runnable? = null

    /** Runs the pending [delayedAction], if there is one, and forgets it. */
    fun performDelayedAction() {
        val action = delayedAction ?: return
        delayedAction = null
        action.run()
    }

    companion object {
        const val TAG = "PasscodeFragment"
    }
}
