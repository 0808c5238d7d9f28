/*
 * Routes debounced clicks by the flag given at construction, either to the left menu view model
 * for the holder's current item or to the WhatsNew view model's events. The owner is cast to the
 * type that matches the flag, so flag and owner must be passed together consistently.
 */
package menu.items

import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.R
import com.quavenor.dialogs.whatsnew.WhatsNewViewModel

// Shared click listener: flag 0 handles a left menu item, any other flag the WhatsNew dialog buttons.
internal class MenuClickListener(private val owner: Any, private val flag: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        when (flag) {
            0 -> (owner as MenuItemViewHolder).apply {
                // A holder with no current item ignores the click.
                currentItem()?.let {
                    vm.onMenuItemClick(it)
                }
            }
            else -> (owner as WhatsNewViewModel).apply {
                when (v.id) {
                    // Both the close and second buttons dismiss with an empty string. A view id
                    // not listed here leaves events unchanged.
                    R.id.btnClose, R.id.btnSecond -> {
                        events.value = WhatsNewViewModel.Event.Dismiss("")
                    }
                    R.id.btnPrimary -> {
                        events.value = buttons.primary
                    }
                    R.id.btnSecondary -> {
                        events.value = buttons.secondary
                    }
                }
            }
        }
    }
}
