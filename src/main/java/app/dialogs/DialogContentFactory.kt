/*
 * Configures a SimpleDialog that shows only the given text, with no title or subtitle and no
 * negative button, in the dark theme and cancelable, plus a single OK button whose click closes
 * the dialog.
 */
package app.dialogs

import androidx.lifecycle.LiveData
import androidx.fragment.app.Fragment
import com.quavenor.dialogs.SimpleDialog

/**
 * A dialog of [fragment] that shows [text] alone, with one button that closes it.
 */
class DialogContentFactory(private val fragment: Fragment, private val text: CharSequence) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = null

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = text

    /**
     * The label is the platform's OK string read through [fragment], so that fragment must be
     * attached when the dialog asks for its button.
     */
    override fun getPositiveButton(): SimpleDialog.Button = CloseButton(fragment.getString(android.R.string.ok))

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit

    private class CloseButton(override val label: CharSequence) : SimpleDialog.Button {
        override val contentDescription: CharSequence? get() = null

        override fun onClick(dialog: SimpleDialog) {
            dialog.close()
        }
    }
}
