/*
 * Holds one bank item row: clicking its container sends the BankItem currently in bound to the
 * shared dispatcher, and assigning bound goes through the bindable delegate with the row's
 * binding.
 */
package bankitem

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.applyPressEffect
import com.quavenor.fragment.dialog.popup.whatsnew.depositpage.BankItem
import com.quavenor.leaderboard.ui.left_menu.filter_header.BindingHolder
import databinding.BankItemBinding
import delegates.PropertyDelegates.bindable
import app.binding.MultiDispatcher

class BankItemViewHolder(
    val callback: MultiDispatcher,
    binding: BankItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.container.setOnClickListener {
            // Reads bound at click time, so the item last assigned by the adapter is sent.
            callback.dispatch(bound)
        }
        // Dimmed and slightly shrunk while pressed
        binding.container.applyPressEffect(0.5f, 0.95f)
    }

    var bound: BankItem by bindable(BindingHolder(binding, binding))
}
