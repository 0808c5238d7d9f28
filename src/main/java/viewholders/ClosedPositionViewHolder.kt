package viewholders

import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.fragment.MicroPortfolioDelegate
import databinding.ClosedGroupItemBinding
import positions.ClosedPosition

/** A row of one closed position ([item]), drawn with what its list's [delegate] gives. */
class ClosedPositionViewHolder(
    val binding: ClosedGroupItemBinding,
    val delegate: MicroPortfolioDelegate,
) : RecyclerView.ViewHolder(binding.root) {
    /** The position the row shows; null until it is bound. */
    var item: ClosedPosition? = null
}
