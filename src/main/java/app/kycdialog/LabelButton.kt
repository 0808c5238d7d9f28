package app.kycdialog

import com.quavenor.dialogs.SimpleDialog

/** A dialog button that only closes the dialog, labelled [label]. */
class LabelButton(override val label: CharSequence) : SimpleDialog.Button {

    override val contentDescription: CharSequence?
        get() = label

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
    }
}
