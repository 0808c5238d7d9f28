package app.holders

import app.listitems.ListItem

/** A list row that shows an item: [boundItem] is the one it shows now, or null before it is bound. */
interface ItemHolder {
    fun boundItem(): Any?

    /** What the row's clicks do: on its content, and on its primary and secondary actions. */
    interface Listener {
        fun onContentClick(item: ListItem)

        fun onPrimaryClick(item: ListItem)

        fun onSecondaryClick(item: ListItem)
    }
}
