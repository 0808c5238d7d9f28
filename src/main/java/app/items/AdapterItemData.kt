package app.items

/** A list as its row delegates see it: the items it shows now. */
interface AdapterItemData {
    val items: List<AdapterItem>
}
