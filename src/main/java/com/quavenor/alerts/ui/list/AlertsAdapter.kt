/*
 * Feeds rows to the alerts list's RecyclerView: setItems swaps in a whole new list and redraws
 * every row, and each row holder keeps the item it was bound to, so the fragment can read it back.
 */
package com.quavenor.alerts.ui.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of [fragment]'s alerts list: one [AlertItemViewHolder] per item of [items]. */
class AlertsAdapter(private val fragment: AlertsListFragment) : RecyclerView.Adapter<AlertItemViewHolder>() {

    var items: List<Any> = emptyList()
        private set

    fun setItems(newItems: List<Any>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertItemViewHolder =
        AlertItemViewHolder(TextView(parent.context), fragment)

    override fun onBindViewHolder(holder: AlertItemViewHolder, position: Int) {
        // Position ranges over getItemCount, so it always indexes within items.
        holder.bind(items[position])
    }
}
