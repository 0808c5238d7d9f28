/*
 * Hands the holder's last bound warning to the view model on a debounced click, and does nothing
 * before the first bind.
 */
package menu.items

import android.view.View
import app.lambda.DebouncedClickListener

internal class VerifyClickListener(val owner: VerifyNotificationViewHolder) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        owner.verifyWarning?.run { owner.viewModel.onVerifyWarning(this) }
    }
}
