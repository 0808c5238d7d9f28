package com.quavenor.dialog.deals

import androidx.recyclerview.widget.RecyclerView
import app.portfolio.deals.DealValueFormatter
import bindings.CfdPositionBinding
import bindings.CfdSummaryBinding

/** The rows of the closed deals dialog for margin (CFD) positions, all formatted by [valueFormatter]. */
class CfdComponentFactory(val valueFormatter: DealValueFormatter) {

    /** A closed position row. */
    class CfdPositionViewHolder(val binding: CfdPositionBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root)

    /** The totals row above the positions. */
    class CfdSummaryViewHolder(val binding: CfdSummaryBinding, val formatter: DealValueFormatter) :
        RecyclerView.ViewHolder(binding.root)
}
