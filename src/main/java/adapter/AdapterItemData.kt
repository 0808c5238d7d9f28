package adapter

/** What a list adapter shares with its rows: the items it shows. */
interface AdapterItemData {
    val items: List<AdapterItem>
}
