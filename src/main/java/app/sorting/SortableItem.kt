package app.sorting

/** An item that lists are sorted by: its [sortKey]. */
interface SortableItem {
    val sortKey: Comparable<*>?
}
