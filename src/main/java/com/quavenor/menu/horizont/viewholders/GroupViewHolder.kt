package com.quavenor.menu.horizont.viewholders

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.menuevents.ScrollToItem
import app.menuitems.MenuItemList

/**
 * A row of the left menu that opens into the rows of its group: it shows one [Item], and a click
 * on it goes to [viewModel].
 */
class GroupViewHolder(view: View, val viewModel: Model) : RecyclerView.ViewHolder(view) {

    /** The group shown in the row; null until one is bound. */
    var item: Item? = null

    /** The group shown in the row (not the row's view); null until one is bound. */
    fun itemView(): Item? = item

    /** A group of menu rows. */
    interface Item {
        /** Whether the group's rows show now. */
        fun isExpanded(): Boolean

        /** How many rows the group holds. */
        fun childCount(): Int
    }

    /** What the group rows work with. */
    interface Model {
        /** The rows the menu shows. */
        val menuItems: MenuItemList

        /** The scrolls the menu's list is asked for. */
        val scrollEvents: MutableLiveData<ScrollToItem>
    }
}
