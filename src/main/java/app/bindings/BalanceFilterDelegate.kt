/*
 * Adapter delegate that inflates the balance filter row, creates its view holder with the
 * selection callback, and forwards plain and payload binds to that holder. Its view type is the
 * layout resource id. The balance filter item reports the same id, which is how the two are
 * matched.
 */
package app.bindings

import viewkit.inflate
import recycler.AdapterItem
import recycler.AdapterItemData
import holders.BaseViewHolder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quavenor.R
import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate

class BalanceFilterDelegate(private val onChecked: (Balance, Boolean) -> Unit) : IQAdapterDelegate {
    override fun getViewType(): Int = R.layout.i_balance_filter

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: AdapterItem) {
        holder as BaseViewHolder
        holder.bind(item)
    }

    override fun bindViewHolderWithPayloads(holder: RecyclerView.ViewHolder, item: AdapterItem, payloads: List<Any>) {
        holder as BaseViewHolder
        holder.bindPayloads(item, payloads)
    }

    override fun createViewHolder(parent: ViewGroup, data: AdapterItemData): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.i_balance_filter)
        return BalanceFilterViewHolder(view, data, onChecked)
    }
}
