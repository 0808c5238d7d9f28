package com.quavenor.welcome.register.email

import com.quavenor.core.ui.fragment.IQFragment

/** The sign-up by e-mail screen, with the box where the user accepts the terms. */
class RegistrationFragment : IQFragment() {

    /** Whether the terms box is ticked. */
    var isTermsChecked: Boolean = false
        private set

    /** Ticks or clears the terms box as [checked] says. */
    fun applyCheckedState(checked: Boolean) {
        isTermsChecked = checked
    }

    /** Whether a sign-up request is running, so the screen shows its progress. */
    var inProgress: Boolean = false
        private set

    /** Marks the sign-up request as running ([loading] true) or done. */
    fun setLoading(loading: Boolean) {
        inProgress = loading
    }

    /** Whether the screen was opened on its own ([ARG_STANDALONE]) rather than inside the welcome screen. */
    fun isStandalone(): Boolean = arguments?.getBoolean(ARG_STANDALONE, false) ?: false

    /** The user leaves the screen by back: the terms box is cleared, so it is asked again next time. */
    fun onBack() {
        applyCheckedState(false)
    }

    companion object {
        /** The argument that opens the screen on its own. */
        const val ARG_STANDALONE = "standalone"
    }
}
