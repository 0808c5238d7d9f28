package app.settings

import com.quavenor.dialogs.SimpleDialog
import com.quavenor.generalsettings.SettingItem
import com.quavenor.generalsettings.SettingsFragment

/** The cancelling button of a setting's confirmation dialog: [item] stays as it is and the dialog closes. */
class CancelAction(
    override val label: CharSequence,
    private val fragment: SettingsFragment,
    private val item: SettingItem,
) : SimpleDialog.Button {

    override val contentDescription: CharSequence?
        get() = null

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
    }
}
