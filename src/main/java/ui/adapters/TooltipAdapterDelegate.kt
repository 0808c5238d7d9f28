/*
 * Binds currency rows inside the cashout tooltip list. Each row is a single TextView:
 * onCreateViewHolder uses that view as both the binding's root and its title. onBind adds press
 * scaling and a click listener that carries the item and the tooltip helper, then shows the
 * currency name.
 */
package ui.adapters

import app.cashout.CashoutCurrencyItem
import app.databinding.CashoutCurrencyItemBinding
import app.items.AdapterItem
import app.items.AdapterItemData
import app.lambda.inflate
import android.view.ViewGroup
import android.widget.TextView
import com.quavenor.TooltipHelper
import com.quavenor.core.ui.pressScale
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate.Companion.BindingHolder
import com.quavenor.deposit.dark.cashout.presentation.ui.CurrencyClickListener

class TooltipAdapterDelegate(
    val onItemClick: (Any) -> Unit,
    val tooltipHelper: TooltipHelper
) : IQAdapterDelegate {

    override fun layoutRes(): Int = 2131624524

    override fun onBind(holder: BindingHolder<*>, item: AdapterItem) {
        val binding = holder.binding as CashoutCurrencyItemBinding
        item as CashoutCurrencyItem
        val title = binding.cashoutCurrencyTitle
        title.pressScale(0.5f, 0.95f)
        // The listener gets the tooltip helper along with the item.
        title.setOnClickListener(CurrencyClickListener(onItemClick, item, tooltipHelper))
        binding.cashoutCurrencyTitle.text = item.currency.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, data: AdapterItemData): BindingHolder<*> {
        // The cast throws if the inflated root is not a TextView.
        val view = parent.inflate(2131624524) as TextView
        val binding = CashoutCurrencyItemBinding(
            view, view
        )
        return BindingHolder(binding)
    }
}
