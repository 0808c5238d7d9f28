/*
 * Supplies SimpleDialog with a dismissable dialog whose title, text and style come from the
 * constructor, with no description or refresh stream, and with a dismiss action and a
 * payout-unlink action as its two buttons.
 */
package app.dialog

import androidx.lifecycle.LiveData
import com.quavenor.dialogs.SimpleDialog
import kotlin.Unit

class ConfirmDialogModel(
        private val title: String,
        private val text: String,
        private val firstAction: DismissDialogAction,
        private val secondAction: UnlinkPayoutDialogAction,
        private val style: SimpleDialog.Style
) : SimpleDialog.Model {

    override fun isDismissable(): Boolean = true

    override fun getDescription(): CharSequence? = null

    override fun getTitle(): CharSequence = title

    override fun getRefresh(): LiveData<Unit>? = null

    override fun getText(): CharSequence = text

    override fun onDismiss() {
        // do nothing
    }

    override fun getStyle(): SimpleDialog.Style = style

    override fun getIconRes(): Int = 2131165765

    override fun onAttach(fragment: SimpleDialog) {
        //do nothing
    }

    /**
     * The first action only closes the dialog, and the second closes it once the unlink request
     * ends.
     */
    override fun getFirstAction(): SimpleDialog.Action? = firstAction

    override fun getSecondAction(): SimpleDialog.Action? = secondAction

}
