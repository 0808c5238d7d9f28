/*
 * Shows the menu's items in a RecyclerView, choosing a holder by each item's class: balance items
 * and end-of-trial items get their own holders, and every other item gets the entry holder.
 * Setting items redraws the whole list, and each holder binds the item at its position.
 */
package com.quavenor.menu

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import menulist.MenuBalanceItem
import menulist.MenuEndTrialItem
import menulist.MenuItem
import menulist.MenuViewHolder

/** The menu list: entries, the balance card and the end-of-trial offer, each in its own holder. */
class MenuAdapter(private val callback: MenuAdapterCallback) : RecyclerView.Adapter<MenuViewHolder<*>>() {

    var items: List<MenuItem> = emptyList()
        set(value) {
            field = value
            // The whole list is redrawn because the new list replaces the old one without
            // comparing rows.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MenuBalanceItem -> TYPE_BALANCE
        is MenuEndTrialItem -> TYPE_END_TRIAL
        else -> TYPE_ENTRY
    }

    /**
     * View types come only from getItemViewType, and anything other than balance or end-of-trial
     * falls back to the entry holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder<*> = when (viewType) {
        TYPE_BALANCE -> MenuBalanceViewHolder(callback, parent, this)
        TYPE_END_TRIAL -> MenuEndTrialViewHolder(callback, parent)
        else -> MenuItemViewHolder(callback, parent, this)
    }

    override fun onBindViewHolder(holder: MenuViewHolder<*>, position: Int) {
        holder.bind(items[position])
    }

    private companion object {
        const val TYPE_ENTRY = 0
        const val TYPE_BALANCE = 1
        const val TYPE_END_TRIAL = 2
    }
}
