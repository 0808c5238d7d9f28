package swaphistory

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of a position's swap history: one text row per swap, in the order given ([submitList]). */
class SwapHistoryAdapter : RecyclerView.Adapter<SwapHistoryAdapter.SwapHolder>() {

    private var items: List<Any?> = emptyList()

    /** Shows [list] in place of the rows shown before. */
    fun submitList(list: List<Any?>?) {
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwapHolder = SwapHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: SwapHolder, position: Int) {
        holder.text.text = items[position]?.toString().orEmpty()
    }

    override fun getItemCount(): Int = items.size

    class SwapHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
