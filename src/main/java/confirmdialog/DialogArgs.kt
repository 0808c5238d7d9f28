package confirmdialog

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog

/**
 * A confirmation dialog: [title] and [message], a [negativeButton] and a [positiveButton], in
 * [theme]. It can be cancelled, and cancelling does nothing more.
 */
class DialogArgs(
    private val title: CharSequence,
    private val message: CharSequence,
    private val negativeButton: SimpleDialog.Button?,
    private val positiveButton: SimpleDialog.Button?,
    private val theme: SimpleDialog.Theme,
) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = message

    override fun getPositiveButton(): SimpleDialog.Button? = positiveButton

    override fun getNegativeButton(): SimpleDialog.Button? = negativeButton

    override fun getDialogTheme(): SimpleDialog.Theme = theme

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit
}
