package confirmdialog

import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.dialogs.SimpleDialog

/** A dialog button that closes the dialog and has [launcher] run its action for [fragment]. */
class ActionButton(
    override val label: CharSequence,
    private val launcher: DialogLauncher,
    private val fragment: IQFragment,
) : SimpleDialog.Button {
    override val contentDescription: CharSequence? get() = null

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
        launcher.launch(fragment)
    }
}
