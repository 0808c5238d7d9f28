/*
 * The dialog is kept from onCreated so that getText can resolve the text resource against its
 * context. Every other member returns a fixed value.
 */
package kyc

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog
import text.TextResource

/** A dialog of the identity check that only tells the user [text]; it closes by a cancel. */
class KycDialogConfig(private val text: TextResource) : SimpleDialog.Config {
    private var dialog: SimpleDialog? = null

    override fun onCreated(fragment: SimpleDialog) {
        dialog = fragment
    }

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = null

    override fun getSubtitle(): CharSequence? = null

    /**
     * Gives an empty text until onCreated has run, or while the dialog has no context.
     */
    override fun getText(): CharSequence = dialog?.context?.let { text.getText(it) } ?: ""

    override fun getPositiveButton(): SimpleDialog.Button? = null

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() {}
}
