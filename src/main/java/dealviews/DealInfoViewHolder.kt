package dealviews

import androidx.recyclerview.widget.RecyclerView
import databinding.DealInfoBinding

/** The list row that shows a deal's info, through its [binding]. */
class DealInfoViewHolder(val binding: DealInfoBinding) : RecyclerView.ViewHolder(binding.root)
