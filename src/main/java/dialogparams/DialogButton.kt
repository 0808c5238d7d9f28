package dialogparams

import com.quavenor.dialogs.SimpleDialog

/** A dialog button labelled [label] that closes the dialog. */
class DialogButton(override val label: CharSequence) : SimpleDialog.Button {
    override val contentDescription: CharSequence? get() = null

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
    }
}
