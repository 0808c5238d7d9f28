package app.settings

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog

/**
 * A dialog that asks to confirm a setting's change: the [message], the [cancel] and [confirm]
 * buttons, drawn with [theme]. It closes on back like a cancel.
 */
class ConfirmDialogArgs(
    private val message: CharSequence,
    private val cancel: SimpleDialog.Button,
    private val confirm: SimpleDialog.Button,
    private val theme: SimpleDialog.Theme,
) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = null

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = message

    override fun getPositiveButton(): SimpleDialog.Button = confirm

    override fun getNegativeButton(): SimpleDialog.Button = cancel

    override fun getDialogTheme(): SimpleDialog.Theme = theme

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit
}
