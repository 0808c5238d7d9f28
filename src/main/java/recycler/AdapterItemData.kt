package recycler

/** A list adapter as its rows see it: the items it shows. */
interface AdapterItemData {
    val items: List<AdapterItem>
}
