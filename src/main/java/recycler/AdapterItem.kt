package recycler

/**
 * An item of a list adapter: the view type (its layout) it is drawn with, and its identity for list
 * updates; the stable id is -1 (none) unless an item gives one.
 */
interface AdapterItem {
    fun getViewType(): Int

    fun getStableId(): Long = -1L

    fun getId(): Any
}
