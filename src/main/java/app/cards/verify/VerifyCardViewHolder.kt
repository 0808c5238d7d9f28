/*
 * Binds one card row. The view lookups run once, when the holder is built, and yield a binding or
 * throw. bind then copies a VerifyCardItem's number, type icon and status icon into those views.
 */
package app.cards.verify

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.adapter.AdapterItemData
import app.cards.databinding.VerifyCardItemBinding
import app.viewholder.BaseViewHolder

class VerifyCardViewHolder(
    view: View,
    adapterData: AdapterItemData,
    onClick: (Any) -> Unit,
) : BaseViewHolder<Any?>(view, adapterData, onClick) {

    // Looks up the item's views by ID; a missing one fails with its resource name
    val binding: VerifyCardItemBinding = run {
        // Holds the ID currently being checked, so the error names the first absent view, in the
        // order type icon, number text, status icon.
        var missingId = 2131431618
        val cardTypeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131431618)
        if (cardTypeIcon != null) {
            missingId = 2131431620
            val cardNumberText = ViewBindings.findChildViewById<TextView>(view, 2131431620)
            if (cardNumberText != null) {
                missingId = 2131431622
                val statusIcon = ViewBindings.findChildViewById<ImageView>(view, 2131431622)
                if (statusIcon != null) {
                    // The root view must be a LinearLayout, or the cast throws.
                    return@run VerifyCardItemBinding(cardTypeIcon, statusIcon, view as LinearLayout, cardNumberText)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Any item that is not a VerifyCardItem throws ClassCastException here.
     */
    override fun bind(item: Any?) {
        item as VerifyCardItem

        binding.verifyCardNumber.text = item.cardNumber
        binding.verifyCardType.setImageResource(item.cardType)

        binding.verifyCardStatusIcon.apply {
            setImageResource(item.statusIcon)
            // GONE rather than INVISIBLE, so a hidden icon takes no row space.
            setVisibility(
                if (item.showStatusIcon)
                    View.VISIBLE
                else View.GONE
            )
        }
    }
}
