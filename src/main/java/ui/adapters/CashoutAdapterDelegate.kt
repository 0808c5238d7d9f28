/*
 * Binds cashout-option rows for a list adapter. onCreateViewHolder inflates the row and wraps it
 * in a holder. onBind mirrors the item's selection on the row, adds press scaling, attaches a
 * click listener holding the current item, and sets the title and description text.
 */
package ui.adapters

import app.cashout.CashoutOptionItem
import app.databinding.CashoutOptionItemBinding
import app.items.AdapterItem
import app.items.AdapterItemData
import app.lambda.inflate
import android.view.ViewGroup
import com.quavenor.core.ui.pressScale
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate.Companion.BindingHolder
import com.quavenor.deposit.dark.cashout.presentation.ui.OptionClickListener

class CashoutAdapterDelegate(
    val onItemClick: (Any) -> Unit
) : IQAdapterDelegate {

    override fun layoutRes(): Int = 2131624519

    override fun onBind(holder: BindingHolder<*>, item: AdapterItem) {
        val binding = holder.binding as CashoutOptionItemBinding
        // The cast throws if an item of another type reaches this delegate.
        item as CashoutOptionItem
        binding.root.isSelected = item.isSelected
        val root = binding.root
        root.pressScale(0.5f, 0.95f)
        root.setOnClickListener(OptionClickListener(onItemClick, item))
        binding.title.text = item.title
        binding.description.text = item.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, data: AdapterItemData): BindingHolder<*> {
        // Child lookup and its missing-view failure are left to the generated bind call here, not
        // written out by hand.
        val binding =
            CashoutOptionItemBinding.bind(parent.inflate(2131624519))
        return BindingHolder(binding)
    }
}
