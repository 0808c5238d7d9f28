package app.settings

import com.quavenor.dialogs.SimpleDialog
import com.quavenor.generalsettings.SettingItem
import com.quavenor.generalsettings.SettingsFragment

/** The confirming button of a setting's confirmation dialog: sets [item] to [newValue] and closes the dialog. */
class ConfirmAction(
    override val label: CharSequence,
    private val fragment: SettingsFragment,
    private val item: SettingItem,
    private val newValue: Boolean,
) : SimpleDialog.Button {

    override val contentDescription: CharSequence?
        get() = null

    override fun onClick(dialog: SimpleDialog) {
        fragment.settingsViewModel().changeSetting(item, newValue)
        dialog.close()
    }
}
