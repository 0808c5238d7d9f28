package com.quavenor.zenmerio.templates

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavenor.instruments.InstrumentItem
import recycler.DiffListAdapter

/** The instruments of a template, one row each, showing the instrument's asset name. */
class InstrumentItemsAdapter : DiffListAdapter<InstrumentItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).asset.name
    }
}
