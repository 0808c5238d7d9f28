package com.quavenor.welcome.gdpr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.core.ui.fragment.IQFragment
import phoneconfirmation.ActionClickListener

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

    /** The accept button ([ActionClickListener] 1). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(android.R.string.ok)
            setOnClickListener(ActionClickListener(this@PreRegistrationGdprWarningDialog, 1))
        }
}
