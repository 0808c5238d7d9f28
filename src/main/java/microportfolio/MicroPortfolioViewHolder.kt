package microportfolio

import androidx.recyclerview.widget.RecyclerView
import bindings.MicroPortfolioItemBinding

/** A row of the micro portfolio list, showing one deal through its [binding]. */
class MicroPortfolioViewHolder(val binding: MicroPortfolioItemBinding) : RecyclerView.ViewHolder(binding.root)
