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
}
