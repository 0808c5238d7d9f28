package com.quavenor.dialog.deals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.portfolio.deals.CfdPositionHolderFactory
import app.portfolio.deals.CfdSummaryHolderFactory
import app.portfolio.deals.DealValueFormatter
import bindings.CfdPositionBinding
import bindings.CfdSummaryBinding
import com.quavenor.portfolio.position.Position

/**
 * The closed deals dialog's layout of margin (CFD) [positions], all formatted by [valueFormatter]:
 * the summary row ([CfdSummaryHolderFactory]) above the list, a position row
 * ([CfdPositionHolderFactory]) per deal.
 */
class CfdComponentFactory(val valueFormatter: DealValueFormatter, context: Context, positions: List<Position>) :
    ClosedDealsDialog.DealsFactory(context, positions, valueFormatter) {

    override fun createSubheader(inflater: LayoutInflater, parent: ViewGroup): View =
        CfdSummaryHolderFactory(inflater, this).createViewHolder(parent).itemView

    override fun createAdapter(): RecyclerView.Adapter<*> =
        ClosedDealsDialog.HolderAdapter(positions, CfdPositionHolderFactory(LayoutInflater.from(context), this)) { holder, deal ->
            (holder as CfdPositionViewHolder).bind(deal)
        }

    /** A closed position row. */
    class CfdPositionViewHolder(val binding: CfdPositionBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Position) = ClosedDealsDialog.bindDeal(binding.root, position)
    }

    /** The totals row above the positions. */
    class CfdSummaryViewHolder(val binding: CfdSummaryBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root)
}
