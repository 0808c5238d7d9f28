package expirationlist

import android.view.View
import android.widget.TextView
import holders.BaseViewHolder
import recycler.AdapterItemData

/**
 * A row of the margin expiration chooser (item_margin_expiration, a text view): the time label of
 * its [ExpirationItem]; a tap hands the item to [onClick].
 */
class ExpirationViewHolder(view: View, data: AdapterItemData, private val onClick: (ExpirationItem) -> Unit) :
    BaseViewHolder(view, data) {

    private var shown: ExpirationItem? = null

    init {
        view.setOnClickListener { shown?.let(onClick) }
    }

    override fun bind(item: Any) {
        item as ExpirationItem
        shown = item
        (itemView as TextView).text = item.label
        itemView.isSelected = item.isSelected
    }
}
