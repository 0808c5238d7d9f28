/*
 * A dialog button whose click closes the dialog if it is still added and then passes it to
 * DialogHandler.handle. Its label is a string read from the given context, and it has no content
 * description.
 */
package app.popup

import android.content.Context
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.hor.DialogHandler

class ContextDismissDialogAction(private val context: Context) : SimpleDialog.Button {

    override fun onClick(dialog: SimpleDialog) {
        if (dialog.isAdded) {
            dialog.close()
        }

        // Runs even when the dialog was no longer added and so was not closed above.
        DialogHandler.handle(dialog)
    }

    override val label: CharSequence
        get() = context.getString(2132085890)

    override val contentDescription: CharSequence?
        get() = null
}
