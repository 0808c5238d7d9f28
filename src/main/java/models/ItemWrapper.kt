package models

/** A list item wrapped to pass through a stream as one value; [item] is the item itself. */
interface ItemWrapper {
    val item: Any?
}
