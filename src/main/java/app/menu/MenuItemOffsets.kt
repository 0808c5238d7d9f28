package app.menu

import com.quavenor.menu.horizont.viewholders.GroupViewHolder

/** Where the left menu scrolls to when a group opens. */
object MenuItemOffsets {
    /**
     * How many rows past the group's own row the list scrolls when [item] opens: its children,
     * so that the last of them shows.
     */
    @JvmStatic
    fun offsetOf(item: GroupViewHolder.Item): Int = item.childCount()
}
