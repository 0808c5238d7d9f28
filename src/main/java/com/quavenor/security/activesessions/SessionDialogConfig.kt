package com.quavenor.security.activesessions

import androidx.lifecycle.LiveData
import app.security.sessions.SessionItem
import com.quavenor.R
import com.quavenor.dialogs.SimpleDialog

/**
 * The question whether to end the session [item], shown over [fragment]: the session's platform,
 * device and ip, a button that ends it and one that keeps it.
 */
class SessionDialogConfig(private val fragment: ActiveSessionsFragment, private val item: SessionItem) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = fragment.getString(R.string.session_terminate_title)

    override fun getSubtitle(): CharSequence? = item.platform

    override fun getText(): CharSequence = listOf(item.device, item.ip).filter { it.isNotEmpty() }.joinToString("\n")

    override fun getPositiveButton(): SimpleDialog.Button =
        DialogButton(fragment.getString(R.string.session_terminate)) {
            ActiveSessionsViewModel.get(fragment).terminate(item.sessionId)
        }

    override fun getNegativeButton(): SimpleDialog.Button = DialogButton(fragment.getString(R.string.cancel_text)) {}

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit

    /** A button that runs [action], then closes the dialog. */
    private class DialogButton(override val label: CharSequence, private val action: () -> Unit) : SimpleDialog.Button {
        override val contentDescription: CharSequence? get() = null

        override fun onClick(dialog: SimpleDialog) {
            action()
            dialog.close()
        }
    }
}
