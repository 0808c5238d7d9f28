/*
 * Hides the margin TP/SL dialog's keyboard panel by stopping its animation, removing it from
 * layout and clearing the typed input.
 */
package app.callbacks2

import android.view.View
import com.quavenor.fragment.rightpanel.margin.tpsl.MarginTpslDialog

class KeyboardHideTask(val dialog: MarginTpslDialog) : Runnable {
    override fun run() {
        // Does nothing once the dialog is no longer added, because the task may run after the
        // dialog has been removed.
        if (dialog.isAdded) {
            dialog.bindingKeyboard.container.clearAnimation()
            dialog.bindingKeyboard.root.visibility = View.GONE
            dialog.bindingKeyboard.input.setText("")
        }
    }
}
