package indicatorholders

import adapterholders.BaseViewHolder
import android.view.View
import app.adapter.AdapterItem
import app.adapter.AdapterItemData
import com.quavenor.zenmerio.tools.delegate.ToolsListDelegate

/**
 * A row of the chart's tools list: a tap on it hands the tool it shows to [listener]. [data] is
 * the list the row belongs to.
 */
class ToolViewHolder(
    view: View,
    val data: AdapterItemData,
    val listener: ToolsListDelegate.Listener,
) : BaseViewHolder(view) {

    /** The tool shown; null before the first bind. */
    var item: AdapterItem? = null
        private set

    init {
        view.setOnClickListener { item?.let { listener.onToolClick(it) } }
    }

    override fun bind(item: AdapterItem) {
        this.item = item
    }
}
