package adapter

/** An item of a list adapter: the view type it is drawn with and its identity for list updates. */
interface AdapterItem {
    fun getItemViewType(): Int

    fun getId(): Any

    /** The item's stable id, -1 when it has none. */
    fun getStableId(): Long
}
