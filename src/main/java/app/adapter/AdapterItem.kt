package app.adapter

/** An item of a list: the layout it is drawn with, its identity for list updates and its stable id (-1: none). */
interface AdapterItem : app.items.AdapterItem {
    val layoutRes: Int

    val id: Any

    val stableId: Long
}
