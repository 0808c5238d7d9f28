package app.adapter

/** A list adapter as its rows see it: the items it shows, and a new list to show. */
interface AdapterItemData : app.items.AdapterItemData {
    override val items: List<AdapterItem>

    fun submitList(list: List<*>?)
}
