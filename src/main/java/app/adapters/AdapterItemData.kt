package app.adapters

/** A list adapter that the dispatch callbacks hand a new list of items to. */
interface AdapterItemData {

    /** Replaces the shown items with [list]. */
    fun submitList(list: List<*>)
}
