package rollover

import androidx.lifecycle.LiveData
import com.quavenor.R
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.dialogs.SimpleDialog

/**
 * The explanation shown once before the user's first rollover. Closing it, by its button or by a
 * cancel, marks it as shown for the current user ("rollover_info_showed"), so the next click on the
 * panel rolls the position over.
 */
class RolloverInfoConfig : SimpleDialog.Config {
    private var dialog: SimpleDialog? = null

    override fun onCreated(fragment: SimpleDialog) {
        dialog = fragment
    }

    override fun getIconResId(): Int = 0

    override fun getTitle(): CharSequence? = dialog?.getString(R.string.rollover_info_title)

    override fun getSubtitle(): CharSequence? = null

    override fun getText(): CharSequence = dialog?.getString(R.string.rollover_info_text) ?: ""

    override fun getPositiveButton(): SimpleDialog.Button = OkButton(dialog?.getString(R.string.rollover_info_ok) ?: "")

    override fun getNegativeButton(): SimpleDialog.Button? = null

    override fun getDialogTheme(): SimpleDialog.Theme = SimpleDialog.THEME_DARK

    override fun isCancelable(): Boolean = true

    override fun getDismissEvents(): LiveData<Unit>? = null

    override fun onDismiss() {
        markShown()
    }

    private inner class OkButton(override val label: CharSequence) : SimpleDialog.Button {
        override val contentDescription: CharSequence? get() = null

        override fun onClick(dialog: SimpleDialog) {
            markShown()
            dialog.close()
        }
    }

    companion object {
        /** The key that BuyClickListener reads before a rollover. */
        const val KEY_SHOWED = "rollover_info_showed"

        fun markShown() {
            CrossLogoutUserPrefs.getForCurrentUser().prefs.putBoolean(KEY_SHOWED, true)
        }
    }
}
