/*
 * A dialog button with a given label and no content description that closes the dialog it is
 * clicked in.
 */
package app.dialog

import com.quavenor.dialogs.SimpleDialog

class DismissDialogAction constructor(
    override val label: String
) : SimpleDialog.Action {
    override fun getContentDescription(): CharSequence? = null

    override fun onClick(dialog: SimpleDialog) {
        dialog.close()
    }
}
