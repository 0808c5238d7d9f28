package com.quavenor.alerts.ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of [fragment]'s alerts list; [currentItem] is the item it shows, null before it is bound. */
class AlertItemViewHolder(itemView: View, @JvmField val fragment: AlertsListFragment) : RecyclerView.ViewHolder(itemView) {

    private var item: Any? = null

    fun bind(item: Any) {
        this.item = item
    }

    fun currentItem(): Any? = item
}
