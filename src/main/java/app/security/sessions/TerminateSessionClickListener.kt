/*
 * On a debounced click, opens a SimpleDialog configured for this item's session over the owner
 * callback's fragment, adding it to the back stack under SimpleDialog.TAG.
 */
package app.security.sessions

import android.view.View
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.security.activesessions.SessionDialogConfig

class TerminateSessionClickListener(val owner: SessionsCallbackHolder, val item: SessionItem) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        val holder = owner
        val callback = holder.callback
        val fragment = callback.fragment
        val dialog = SimpleDialog.newInstance(SessionDialogConfig(fragment, item))
        // commitAllowingStateLoss lets the dialog be added even after state has been saved, but
        // the transaction can then be lost on restore.
        FragmentUtils.fragmentManager(fragment).beginTransaction()
            .add(2131429542, dialog, SimpleDialog.TAG)
            .addToBackStack(SimpleDialog.TAG)
            .commitAllowingStateLoss()
    }
}
