package com.quavenor.portfolio.component.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.portfolio.component.binder.MarginBinder
import databinding.MarginPositionBinding
import items.PositionItem

/** Lists the small portfolio panel's open margin positions, each a row that [binder] binds. */
class OpenPositionsAdapter(val binder: MarginBinder) : RecyclerView.Adapter<OpenPositionsAdapter.Holder>() {

    /** The rows, in the order of the portfolio's open groups; setting them redraws the list. */
    var items: List<PositionItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val binding: MarginPositionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(MarginPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = binder.bindPosition(holder.binding, items[position])
}
