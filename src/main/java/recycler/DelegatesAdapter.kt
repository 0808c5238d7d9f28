package recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate

/**
 * A list adapter of [AdapterItem] rows, each made and bound by the row delegate added for its view
 * type ([addDelegate]: the delegate whose [IQAdapterDelegate.getViewType] is the item's);
 * [setItems] replaces the rows. [flags] are the adapter's options.
 */
class DelegatesAdapter<T : AdapterItem>(val flags: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterItemData {
    private val delegates = ArrayList<IQAdapterDelegate>()

    override var items: List<AdapterItem> = emptyList()
        private set

    fun addDelegate(delegate: IQAdapterDelegate) {
        delegates.add(delegate)
    }

    /** Shows [list] in place of the rows shown so far. */
    fun setItems(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateFor(viewType).createViewHolder(parent, this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegateFor(holder.itemViewType).bindViewHolder(holder, items[position])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegateFor(holder.itemViewType).bindWithPayloads(holder, items[position], payloads)

    private fun delegateFor(viewType: Int): IQAdapterDelegate = delegates.first { it.getViewType() == viewType }
}

/** A [DelegatesAdapter] of rows of [T], under the name its users make it by. */
fun <T : AdapterItem> AdapterItemData(flags: Int): DelegatesAdapter<T> = DelegatesAdapter(flags)
