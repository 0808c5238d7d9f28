/*
 * Debounced click handler whose kind either closes the payment completion screen or flips the
 * enabled flag of the left panel item bound to a view holder, writing a new list back to the view
 * model's items.
 */
package app.deposit.complete

import android.view.View
import app.lambda.CollectionUtils
import app.lambda.DebouncedClickListener
import app.leftpanel.LeftPanelItemViewHolder
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.fragment.leftpanel.LeftPanelItem

/**
 * Kind 0 closes the payment screen; any other kind toggles the bound left panel item.
 */
class PanelClickListener(val target: Any?, val kind: Int) : DebouncedClickListener(0) {

    override fun onDebouncedClick(view: View) {
        val target = this.target
        when (kind) {
            0 -> {
                (target as CompletePaymentDarkFragment).closeScreen()
                return
            }
            else -> {
                val viewHolder = target as LeftPanelItemViewHolder
                // A view holder with no bound item ignores the click.
                val item = viewHolder.boundItem as LeftPanelItem?
                if (item != null) {
                    val viewModel = viewHolder.callbacks.viewModel
                    val enabled = !item.isEnabled
                    val items = viewModel.items
                    val value = items.value
                    // When the items value is null, the click has no effect.
                    if (value != null) {
                        // Items are matched by type, not by instance, and only the first match is
                        // replaced. For example, with items [A, B, C] and bound item of B's type,
                        // enabled true, index 1 becomes a copy with enabled false.
                        val index = value.indexOfFirst { it.type == item.type }
                        if (index >= 0) {
                            // Assigning a new list rather than changing the old one lets the
                            // holder see a changed value.
                            items.value = CollectionUtils.replaced(
                                LeftPanelItem.copyWith(value[index], enabled, false, 5),
                                index,
                                value
                            )
                        }
                        return
                    }
                }
                return
            }
        }
    }
}
