package filters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.component.data.filter.FilterItem

/** The rows of a filter popup: one text row per choice of [items]; a tap hands the choice to [onPicked]. */
class FilterAdapter(
    private val items: List<FilterItem>,
    private val onPicked: (Any?) -> Unit,
) : RecyclerView.Adapter<FilterAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.title
        holder.text.setOnClickListener { onPicked(item) }
    }

    override fun getItemCount(): Int = items.size
}
