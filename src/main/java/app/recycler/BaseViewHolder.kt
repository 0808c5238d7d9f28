package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of [adapter]'s list, of the row kind [viewType]; [bind] shows an item of type [T] in it.
 * [P] is the type of the payloads the adapter hands over for a partial rebind.
 */
abstract class BaseViewHolder<T, P>(view: View, val adapter: Any, val viewType: Int) : RecyclerView.ViewHolder(view) {

    abstract fun bind(item: T)
}
