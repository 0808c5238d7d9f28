package com.quavenor.dialog.deals

import androidx.recyclerview.widget.RecyclerView
import app.portfolio.deals.DealValueFormatter
import bindings.OptionDealBinding
import bindings.OptionSummaryBinding
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.portfolio.position.Position
import com.quavenor.share_deal_api.ShareDealState

/**
 * The rows of the closed deals dialog for options on [asset]: a summary and one row per deal.
 * [deal] is the deal offered for sharing, when [shareDeal] allows it.
 */
class OptionComponentFactory(
    val valueFormatter: DealValueFormatter,
    val shareDeal: ShareDealState?,
    val asset: Asset?,
    val deal: Position?,
) {
    /** The totals row above the deals. */
    class OptionSummaryViewHolder(val binding: OptionSummaryBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root)

    /** A closed deal row, with its share action when [shareDeal] is visible. */
    class OptionDealViewHolder(
        val binding: OptionDealBinding,
        val shareDeal: ShareDealState?,
        val formatter: DealValueFormatter,
        val asset: Asset?,
    ) : RecyclerView.ViewHolder(binding.root)
}
