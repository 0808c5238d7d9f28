package com.quavenor.portfolio.component.viewholder.pending

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The micro portfolio's row of a pending option; [item] is the row bound last, null before. */
class MicroOptionsPendingItemViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var item: MicroOptionsPendingItem? = null
}
