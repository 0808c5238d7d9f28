/*
 * A dialog button that only closes its dialog, and only while the dialog is still added. Its label
 * is read through the context from CoreServices, so no context is passed in.
 */
package app.popup

import com.quavenor.core.CoreServices
import com.quavenor.dialogs.SimpleDialog

class DismissDialogAction : SimpleDialog.Button {

    override val label: CharSequence
        get() = CoreServices.getContext().getString(2132085052)

    override val contentDescription: CharSequence?
        get() = null

    override fun onClick(dialog: SimpleDialog) {
        if (dialog.isAdded) {
            dialog.close()
        }
    }
}
