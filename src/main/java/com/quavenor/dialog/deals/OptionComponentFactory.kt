package com.quavenor.dialog.deals

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.portfolio.deals.DealValueFormatter
import app.portfolio.deals.OptionCfdHolderFactory
import app.portfolio.deals.OptionSummaryHolderFactory
import bindings.OptionDealBinding
import bindings.OptionSummaryBinding
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import com.quavenor.share_deal_api.ShareDealState

/**
 * The closed deals dialog's layout of option deals ([positions]) on [asset]: the summary row
 * ([OptionSummaryHolderFactory]) above the list, a deal row ([OptionCfdHolderFactory]) per deal.
 * [deal] is the deal offered for sharing, when [shareDeal] allows it.
 */
class OptionComponentFactory(
    val valueFormatter: DealValueFormatter,
    val shareDeal: ShareDealState?,
    val asset: Asset?,
    val deal: Position?,
    context: Context,
    positions: List<Position>,
) : ClosedDealsDialog.DealsFactory(context, positions, valueFormatter) {

    override fun createSubheader(inflater: LayoutInflater, parent: ViewGroup): View =
        OptionSummaryHolderFactory(inflater, this).createViewHolder(parent).itemView

    override fun createAdapter(): RecyclerView.Adapter<*> =
        ClosedDealsDialog.HolderAdapter(positions, OptionCfdHolderFactory(LayoutInflater.from(context), this)) { holder, deal ->
            (holder as OptionDealViewHolder).bind(deal)
        }

    /** The totals row above the deals. */
    class OptionSummaryViewHolder(val binding: OptionSummaryBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root)

    /** A closed deal row, with its share action when [shareDeal] is visible. */
    class OptionDealViewHolder(
        val binding: OptionDealBinding,
        val shareDeal: ShareDealState?,
        val formatter: DealValueFormatter,
        val asset: Asset?,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Position) = ClosedDealsDialog.bindDeal(binding.root, position)
    }
}
