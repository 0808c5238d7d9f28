/*
 * Binds one kind of cashout-method row for a list adapter. onCreateViewHolder inflates the row,
 * checks that both the icon and the name child views exist and wraps them in a binding holder.
 * onBind then casts the holder and item to the cashbox types, mirrors the item's selection on the
 * row, adds a press-scale effect and a click listener, and fills in the name and icon. layoutRes
 * and onCreateViewHolder use the same value, so the holder always matches what this delegate
 * binds.
 */
package ui.adapters

import app.cashout.CashoutMethodItem
import app.databinding.CashoutMethodItemBinding
import app.functions2.CashboxIconLoader
import app.items.AdapterItem
import app.items.AdapterItemData
import app.lambda.inflate
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quavenor.core.ui.pressScale
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate.Companion.BindingHolder
import com.quavenor.deposit.dark.cashout.presentation.ui.MethodClickListener
import com.squareup.picasso.Picasso

class CashboxAdapterDelegate(
    val onItemClick: (Any) -> Unit
) : IQAdapterDelegate {

    override fun layoutRes(): Int = 2131624525

    override fun onBind(holder: BindingHolder<*>, item: AdapterItem) {
        val binding = holder.binding as CashoutMethodItemBinding
        // The cast throws ClassCastException if the adapter routes any other item type to this
        // delegate.
        item as CashoutMethodItem
        binding.root.isSelected = item.isSelected
        val root = binding.root
        root.pressScale(0.5f, 0.95f)
        // A new listener is made on every bind, so a recycled row forwards the item it shows now
        // to onItemClick, not an earlier one.
        root.setOnClickListener(MethodClickListener(onItemClick, item))
        val cashbox = item.cashbox
        binding.cashoutMethodName.text = cashbox.name
        CashboxIconLoader.loadCashboxIcon(
            binding.cashoutMethodIcon,
            cashbox,
            Picasso.get()
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, data: AdapterItemData): BindingHolder<*> {
        val view = parent.inflate(2131624525)
        // Tracks which lookup failed so the exception names it: it starts as the icon's id and
        // switches to the name's id once the icon is found.
        var missingId = 2131428037
        val icon = ViewBindings.findChildViewById<ImageView>(view, 2131428037)
        if (icon != null) {
            missingId = 2131428038
            val name = ViewBindings.findChildViewById<TextView>(view, 2131428038)
            if (name != null) {
                // The root is cast to LinearLayout, so a different root type throws here instead
                // of giving a null check.
                val binding = CashoutMethodItemBinding(icon, view as LinearLayout, name)
                return BindingHolder(binding)
            }
        }
        // This line is reached only when a child view was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
