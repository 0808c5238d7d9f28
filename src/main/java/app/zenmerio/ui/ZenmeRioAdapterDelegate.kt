/*
 * An adapter delegate that inflates one layout resource into a ToolViewHolder, giving it the item
 * data and the listener passed at construction. Full binds go through AdapterBindHelper. Payload
 * binds call the holder's update with only the changed payloads. Both bind paths require the
 * holder to be a BaseViewHolder.
 */
package app.zenmerio.ui

import adapterholders.BaseViewHolder
import adapteritems.AdapterItem
import adapteritems.AdapterItemData
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lambda.inflate
import com.quavenor.zenmerio.tools.delegate.ToolsListDelegate
import com.quavenor.core.ui.widget.recyclerview.adapter.IQAdapterDelegate
import helpers.AdapterBindHelper
import indicatorholders.ToolViewHolder

class ZenmeRioAdapterDelegate(
    val factory: ToolsListDelegate.Listener
) : IQAdapterDelegate {
    /**
     * The same resource id is inflated in createViewHolder, so both places must change together.
     */
    override fun layoutRes() = 2131624499

    override fun createViewHolder(parent: ViewGroup, data: AdapterItemData): RecyclerView.ViewHolder {
        val inflate = parent.inflate(2131624499)
        return ToolViewHolder(inflate, data, factory)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: AdapterItem) {
        AdapterBindHelper.bindItem(holder as BaseViewHolder, "holder", item, "item", item)
    }

    override fun onBindPayloads(
        holder: RecyclerView.ViewHolder,
        item: AdapterItem,
        payloads: List<Any>
    ) {
        (holder as BaseViewHolder).update(item, payloads)
    }
}
