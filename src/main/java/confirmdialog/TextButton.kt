package confirmdialog

import com.quavenor.dialogs.SimpleDialog

/** A dialog button that only closes the dialog. */
class TextButton(override val label: CharSequence) : SimpleDialog.Button {
    override val contentDescription: CharSequence? get() = null

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
    }
}
