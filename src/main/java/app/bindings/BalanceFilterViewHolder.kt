/*
 * View holder for one balance filter row. It resolves the radio button and title, shows the
 * formatted balance and checked state on bind, and reports clicks on either the row or the radio
 * button through the callback.
 */
package app.bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.viewbinding.ViewBindings

import com.quavenor.R
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.ui.ViewAnimations
import balancebinding.BalanceItemHolder
import formatting.BalanceFormatter
import recycler.AdapterItemData
import holders.BaseViewHolder

class BalanceFilterViewHolder(
        view: View,
        data: AdapterItemData,
        private val onChecked: (Balance, Boolean) -> Unit)
    : BaseViewHolder(view, data) {

    private val binding: BalanceItemHolder

    init {
        val balanceSelected = ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.balanceSelected)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balanceSelected))
        // The layout must have a LinearLayout root and both child ids, otherwise construction
        // throws.
        val root = view as LinearLayout
        val balanceTitle = ViewBindings.findChildViewById<TextView>(view, R.id.balanceTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.balanceTitle))
        binding = BalanceItemHolder(root, balanceSelected, balanceTitle)
        ViewAnimations.addPressEffect(root, 0.5f, null)

        root.setOnClickListener {
            setSelectedItem()
        }

        balanceSelected.setOnClickListener {
            setSelectedItem()
        }
    }

    /**
     * Reports the held item's balance together with its selected flag as last bound. The holder
     * does not flip that flag itself, so the callback decides the new state. A null item or an
     * item of another type is ignored.
     */
    private fun setSelectedItem() {
        item?.apply {
            if (this is BalanceFilterAdapterItem) {
                onChecked.invoke(balance, selected)
            }
        }
    }

    override fun bind(item: Any) {
        item as BalanceFilterAdapterItem
        binding.balanceTitle.text = BalanceFormatter.format(item.balance)
        binding.balanceSelected.isChecked = item.selected
    }
}
