package dialogparams

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog

/** A message dialog: [title] and [subtitle] (either may be null) and one [button], in [theme]; it can be cancelled. */
class DialogParams(
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    private val button: DialogButton,
    private val theme: SimpleDialog.Theme,
) : SimpleDialog.Config {

    override fun onCreated(fragment: SimpleDialog) = Unit

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = subtitle

    override fun getText(): CharSequence = ""

    override fun getPositiveButton(): SimpleDialog.Button = button

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = theme

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() = Unit
}
