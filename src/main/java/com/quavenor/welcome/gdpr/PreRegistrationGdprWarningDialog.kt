package com.quavenor.welcome.gdpr

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The personal data warning shown before registration where the law asks for it; its accept
 * button tells the [listener] and closes it.
 */
class PreRegistrationGdprWarningDialog : IQFragment() {

    /** Hears that the user accepted the warning. */
    interface Listener {
        fun onAccepted()
    }

    /** The host that opened the dialog: its parent fragment or its activity. */
    val listener: Listener
        get() = parentFragment as? Listener ?: requireActivity() as Listener

    fun closeDialog() = close()
}
