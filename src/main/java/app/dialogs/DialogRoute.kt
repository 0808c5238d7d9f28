package app.dialogs

import androidx.lifecycle.LiveData
import com.quavenor.R
import com.quavenor.dialogs.SimpleDialog
import confirmdialog.TextButton

/**
 * The dialog the balance menu shows when turning margin trading on failed (its view model's
 * marginalEvent turns true): the message, with one button that closes it.
 */
object DialogRoute : SimpleDialog.Config {
    private var dialog: SimpleDialog? = null

    override fun onCreated(fragment: SimpleDialog) {
        dialog = fragment
    }

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = dialog?.getString(R.string.balances_margin_failed_title)

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = dialog?.getString(R.string.balances_margin_failed_text) ?: ""

    override fun getPositiveButton(): SimpleDialog.Button = TextButton(dialog?.getString(R.string.balances_margin_failed_ok) ?: "")

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() {
        dialog = null
    }
}
