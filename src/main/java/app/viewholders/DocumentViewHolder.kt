package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a list of documents to choose from: it shows one [Item] and hands a click on it to
 * [viewModel]. An item that can't be chosen now ([Item.isClickable] false) takes no clicks.
 */
class DocumentViewHolder(view: View, val viewModel: ClickHandler) : RecyclerView.ViewHolder(view) {

    /** The item shown in the row; null until one is bound. */
    var item: Item? = null

    /** The item shown in the row (not the row's view); null until one is bound. */
    fun itemView(): Item? = item

    /** A document of the list. */
    interface Item {
        fun isClickable(): Boolean
    }

    /** Where a click on a document goes. */
    interface ClickHandler {
        fun onItemClick(item: Item)
    }
}
